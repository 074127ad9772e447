// Stand-in for BaseRecyclerViewAdapterHelper 3.x as repackaged by the app
// (com.chad.library.adapternew.base.entity.node.BaseNode): the node type of a tree list. The app
// only uses it as a type (a record's expandable children).
package com.chad.library.adapternew.base.entity.node;

/**
 * This stub has no members, while 3.x's BaseNode declares an abstract childNode list that each
 * subclass must supply.
 */
public abstract class BaseNode {
}
