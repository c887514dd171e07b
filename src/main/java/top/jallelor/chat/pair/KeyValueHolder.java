/*
 * Pairs a string key with an arbitrary object value; only the key has a getter.
 */
package top.jallelor.chat.pair;

/**
 * 键值对
 */
public class KeyValueHolder {
    String key;
    Object value;


    public KeyValueHolder(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }
}
