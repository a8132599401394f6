/*
 * Empty interface in the config package; it declares no members.
 */
package com.test.www.module_answer.config;

public interface AnswerConfig {

}
