/*
 * Pairs a label string with an integer count, both public and mutable.
 */
package app.model;

public class ItemLabel {
    public String label;
    public int count;
}
