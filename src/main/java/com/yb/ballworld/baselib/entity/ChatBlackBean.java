/*
 * Mutable holder for one CHAT_BLACK_BEAN row: a nullable Long id plus userId, otherId and roomId
 * strings. ChatBlackBeanDao reads and writes rows through these accessors.
 */
package com.yb.ballworld.baselib.entity;

public class ChatBlackBean {
    private Long id;
    private String userId;
    private String otherId;
    private String roomId;

    /**
     * Arguments are in column order, which readEntity relies on when it calls this constructor
     * positionally.
     */
    public ChatBlackBean(Long id, String userId, String otherId, String roomId) {
        this.id = id;
        this.userId = userId;
        this.otherId = otherId;
        this.roomId = roomId;
    }

    public ChatBlackBean(){

    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOtherId() {
        return this.otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

}
