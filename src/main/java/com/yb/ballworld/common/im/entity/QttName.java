/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.yb.ballworld.common.im.entity;

public class QttName {
}
