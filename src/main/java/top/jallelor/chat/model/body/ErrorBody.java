/*
 * Serializable holder for a single integer error code, read and written as a public field.
 */
package top.jallelor.chat.model.body;

import java.io.Serializable;

public class ErrorBody implements Serializable{

    public int errorCode;

}
