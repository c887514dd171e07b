/*
 * Chooses the server base URL from the current environment setting.
 */
package top.jallelor.chat.config;

public class ServerUrl {
    public static String getBaseUrl() {
        // Only REL selects the release host; TEST selects the test host.
        return AppEnvironment.environment == EnvironmentType.REL ? "https://release.server.example" : "https://test.server.example";
    }
}
