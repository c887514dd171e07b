/*
 * Names the two server environments, each carrying a short text tag.
 */
package top.jallelor.chat.config;

public enum EnvironmentType {
    TEST("test"),
    REL("release");
    String tag;
    EnvironmentType(String tag) {
        this.tag = tag;
    }
}
