package com.yb.ballworld.score.log;

import com.google.gson.Gson;
import com.yb.ballworld.common.utils.AppendFile;

class ScoreLogUtils$4 implements Runnable {
   Object data;
   String tagName;

   @Override
   public void run() {
      // Any type is accepted. The line has the form tagName:json, for example tag "odds" with data
      // {} gives odds:{}.
      String json = (new Gson()).toJson(this.data);
      AppendFile.appendDataLog(this.tagName + ":" + json);
   }
}
