/*
 * Declares an empty bean class with no fields or methods.
 */
package com.soldetec.www.model_analysis.bean;

public class CommonAnswerTestBean {
}
