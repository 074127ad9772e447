/*
 * Named list parser with element type fixed to MatchDataItem.
 */
package com.yb.ballworld.match.vm;

import com.yb.ballworld.baselib.data.MatchDataItem;

import rxhttp.wrapper.parse.ResponseListParser;

class MatchDataItemListParser extends ResponseListParser<MatchDataItem> {
}
