/*
 * Package-private class with no fields or methods.
 */
package com.renvoro.health.customer100.api;

class BirthdaySend {
}
