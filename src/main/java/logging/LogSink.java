package logging;

/** A sink for log messages; NoOpSink is the one that drops them all. */
public interface LogSink {
}
