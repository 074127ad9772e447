package com.yb.ballworld.score.log;

import android.text.TextUtils;

import com.yb.ballworld.common.utils.AppendFile;

class ScoreLogUtils$1 implements Runnable {
   String tag;
   Object data;

   @Override
   public void run() {
      // An empty result covers unsupported types and failures. Nothing is written for those.
      String json = ScoreLogUtils.toLogJson(this.tag, this.data);
      if(!TextUtils.isEmpty(json)) {
         AppendFile.appendPushLog(json);
      }

   }
}
