/*
 * Holds the process-wide environment choice that ServerUrl reads, defaulting to release.
 */
package top.jallelor.chat.config;

public class AppEnvironment {
    public static EnvironmentType environment = EnvironmentType.REL;
}
