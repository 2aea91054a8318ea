/*
 * Four strategy names with no data or behavior of their own.
 */
package com.velvalix.frame.pepbook.download;

/**
 * 按照不同的下载策略进行下载
 */
public enum DStrategy {
    Single,
    Group,
    Multi,
    MultiGroup
}
