package com.androidnetworking.common;

/**
 * Stand-in for Fast Android Networking's request priority; the stand-in runs every request on one
 * shared pool whatever its priority.
 */
public enum Priority {
    HIGH
}
