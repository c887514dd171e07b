/*
 * Generic envelope holding a result code, a message and a typed payload.
 */
package top.jallelor.chat.model;

@SuppressWarnings("ALL")
public class BaseEntity<T> {

    public int resultCode;
    public String message;
    public T data;

}
