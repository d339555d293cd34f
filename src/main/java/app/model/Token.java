/*
 * Holds one public mutable token string, with no behaviour.
 */
package app.model;

public class Token {
    public String token;
}
