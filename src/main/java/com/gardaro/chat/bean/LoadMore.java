/*
 * Holds no data, so instances are told apart only by their class.
 */
package com.gardaro.chat.bean;

/**
 * 列表底部的加载更多占位对象
 */
public class LoadMore {
    public LoadMore() {
    }
}
