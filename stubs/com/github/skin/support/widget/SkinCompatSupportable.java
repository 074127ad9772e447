// Stand-in for the skin-support fork's SkinCompatSupportable (not served): a view that re-reads
// its skinned resources when the skin changes.
package com.github.skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
