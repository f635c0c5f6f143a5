// Stand-in for the Leopard analytics SDK.
package cn.lannenia.analytics.exceptions;

public class InvalidDataException extends Exception {
    public InvalidDataException(String message) { super(message); }
}
