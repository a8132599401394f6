/*
 * Declares an empty public class with no fields or methods.
 */
package com.test.www.module_answer.mvp;

public class dsf {
}
