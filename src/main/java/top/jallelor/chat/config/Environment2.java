package top.jallelor.chat.config;

public enum Environment2{
    TEST("test"),
    REL("release");
    String tag;
    Environment2(String tag) {
        this.tag = tag;
    }
}
