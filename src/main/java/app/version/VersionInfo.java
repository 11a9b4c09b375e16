/*
 * Mutable holder for a version code, which stays null until set.
 */
package app.version;

public final class VersionInfo {

    public Integer versionCode;
}
