package com.yb.ballworld.baselib.repository;

import com.yb.ballworld.baselib.data.live.data.entity.UserResources;

/**
 * The user's resources (booked matches, ...) last loaded from the user centre; null until then.
 */
public class UserResourceRepository {

    public static volatile UserResources resources;
}
