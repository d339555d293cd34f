/*
 * Plain holder for a username and a password, both public mutable strings.
 */
package app.model;

public class Credentials {
    public String username;
    public String password;
}
