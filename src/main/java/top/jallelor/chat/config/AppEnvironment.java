package top.jallelor.chat.config;

public class AppEnvironment {
    public static Environment2 environment = Environment2.REL;
}
