package com.yb.ballworld.information.data;

/**
 * An author's space info as the backend sends it.
 */
public class PersonalInfo {
}
