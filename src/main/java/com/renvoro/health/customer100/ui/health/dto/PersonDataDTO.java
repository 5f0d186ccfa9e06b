/*
 * Declares an empty class with no fields or methods.
 */
package com.renvoro.health.customer100.ui.health.dto;

public class PersonDataDTO {
}
