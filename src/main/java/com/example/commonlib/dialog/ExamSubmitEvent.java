/*
 * Declares an empty class with no fields or methods, usable only as a type.
 */
package com.example.commonlib.dialog;

public class ExamSubmitEvent {
}
