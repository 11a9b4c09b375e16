/*
 * Implements LogSink with an empty body and declares no members.
 */
package app.severity;

import logging.LogSink;

public final class NoOpSink
implements LogSink {
}
