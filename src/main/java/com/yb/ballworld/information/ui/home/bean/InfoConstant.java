/*
 * Groups four nested constant namespaces for information, community and tab types. All four are
 * currently empty.
 */
package com.yb.ballworld.information.ui.home.bean;

public interface InfoConstant {

    interface InfoNumType {
    }

    interface InfoDataType {
    }

    interface CommunityDataType {
    }

    interface InfoTabType {
    }
}
