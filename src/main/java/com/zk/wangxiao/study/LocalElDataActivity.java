/*
 * Declares LocalElDataActivity as an empty class with no members or behaviour.
 */
package com.zk.wangxiao.study;

public class LocalElDataActivity {
}
