/*
 * Keeps followed matches in the greenDAO FollowedEntity table and mirrors their match ids in two
 * in-memory maps per sport type, one for a logged-in user and one for a device. Nearly every
 * method picks its side by the same rule: a non-empty userId selects the user side, otherwise the
 * deviceId side is used. isFollowed answers sport type 1 from memory alone, so those maps must
 * already be filled by getFollowedMatchIdsByLeague, cacheFollowed or the follow methods. Every
 * public method is static, and all but isFollowed are synchronized on the class, which guards the
 * plain HashMaps.
 */
package com.yb.ballworld.baselib.repository;

import android.text.TextUtils;

import com.yb.ballworld.baselib.entity.FollowedEntity;
import com.yb.ballworld.baselib.entity.FollowedEntityDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowedRepository {

    /**
     * Sport type to followed match ids of the logged-in user; each id maps to itself, and isCached
     * tests that the value is non-empty.
     */
    private static Map<Integer, Map<String, String>> userCache = new HashMap<>();
    /**
     * Same shape, for follows recorded against a device when no user id is given.
     */
    private static Map<Integer, Map<String, String>> deviceCache = new HashMap<>();

    /**
     * deviceId is never read here. With a non-empty userId only the user map is checked, so a
     * device follow does not count for a logged-in user. Example: empty userId, matchId 42, and
     * the sport's device map holding 42 gives true.
     */
    public static synchronized boolean isCached(String userId, String deviceId, String matchId, int sportType) {
        if (!TextUtils.isEmpty(userId)) {
            if (!TextUtils.isEmpty(getUserCache(sportType).get(matchId))) {
                return true;
            }
        } else {
            if (!TextUtils.isEmpty(getDeviceCache(sportType).get(matchId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes every row of this device and sport in one transaction, then clears that sport's
     * device map.
     */
    public static synchronized void removeByDevice(String deviceId, int sportType) {
        List<FollowedEntity> followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                .where(FollowedEntityDao.Properties.DeviceId.eq(deviceId),
                        FollowedEntityDao.Properties.SportType.eq(sportType)).list();
        if (followedEntityList != null && followedEntityList.size() > 0) {
            DaoRepository.getFollowedEntityDao2().deleteInTx(followedEntityList);
        }
        // Passing an empty user id is what sends the clear to the device map.
        clearCache("", deviceId, sportType);
    }

    public static synchronized void removeByUser(String userId, int sportType) {
        List<FollowedEntity> followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                .where(FollowedEntityDao.Properties.UserId.eq(userId),
                        FollowedEntityDao.Properties.SportType.eq(sportType)).list();
        if (followedEntityList != null && followedEntityList.size() > 0) {
            DaoRepository.getFollowedEntityDao2().deleteInTx(followedEntityList);
        }
        // The non-empty userId sends the clear to the user map; an empty one would clear the
        // device map instead.
        clearCache(userId, "", sportType);
    }

    //删除一个用户的所有数据
    public static synchronized void removeAllByUser(String userId) {
        // No sport type filter, so rows of every sport are deleted.
        List<FollowedEntity> followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                .where(FollowedEntityDao.Properties.UserId.eq(userId)).list();
        if (followedEntityList != null && followedEntityList.size() > 0) {
            DaoRepository.getFollowedEntityDao2().deleteInTx(followedEntityList);
        }
        // Empties the user maps of all sport types, not only those that had rows.
        userCache.clear();
    }

    /**
     * deviceId is unused: only whether userId is empty decides which map is cleared, and the whole
     * map of the sport goes, not one entry.
     */
    public static synchronized void clearCache(String userId, String deviceId, int sportType) {
        if (!TextUtils.isEmpty(userId)) {
            getUserCache(sportType).clear();
        } else {
            getDeviceCache(sportType).clear();
        }
    }

    /**
     * Treats matchIds as the full set to keep. The cache is rebuilt from it first, then rows of
     * this owner and sport whose match id is outside the list are deleted. Example: rows for 1, 2
     * and 3 with matchIds [2] leaves only row 2, and the cache holds only 2. Exceptions are
     * printed and swallowed, so a failure after resetCache leaves the cache already replaced.
     */
    public static synchronized void removeMatches(String userId, String deviceId, int sportType, List<String> matchIds) {
        try {
            resetCache(userId, deviceId, matchIds, sportType);

            List<FollowedEntity> followedEntityList;
            if (!TextUtils.isEmpty(userId)) {
                followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                        .where(
                                FollowedEntityDao.Properties.MatchId.notIn(matchIds),
                                FollowedEntityDao.Properties.SportType.eq(sportType),
                                FollowedEntityDao.Properties.UserId.eq(userId)
                        )
                        .list();
            } else {
                followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                        .where(
                                FollowedEntityDao.Properties.MatchId.notIn(matchIds),
                                FollowedEntityDao.Properties.SportType.eq(sportType),
                                FollowedEntityDao.Properties.DeviceId.eq(deviceId)
                        )
                        .list();
            }
            if (followedEntityList != null && followedEntityList.size() > 0) {
                DaoRepository.getFollowedEntityDao2().deleteInTx(followedEntityList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on match id and device only, so rows of any sport type are deleted; sportType only
     * picks the cache map that loses the id.
     */
    public static synchronized void removeDeviceMatch(int matchId, String deviceId, int sportType) {
        List<FollowedEntity> followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                .where(FollowedEntityDao.Properties.MatchId.eq(String.valueOf(matchId)),
                        FollowedEntityDao.Properties.DeviceId.eq(deviceId)).list();
        if (followedEntityList != null && followedEntityList.size() > 0) {
            DaoRepository.getFollowedEntityDao2().deleteInTx(followedEntityList);
        }
        removeFromCache("", deviceId, String.valueOf(matchId), sportType);
    }

    /**
     * Same as removeDeviceMatch, keyed on user id and the user map.
     */
    public static synchronized void removeUserMatch(int matchId, String userId, int sportType) {
        List<FollowedEntity> followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                .where(FollowedEntityDao.Properties.MatchId.eq(String.valueOf(matchId)),
                        FollowedEntityDao.Properties.UserId.eq(userId)).list();
        if (followedEntityList != null && followedEntityList.size() > 0) {
            DaoRepository.getFollowedEntityDao2().deleteInTx(followedEntityList);
        }
        removeFromCache(userId, "", String.valueOf(matchId), sportType);
    }

    /**
     * Not synchronized, unlike the other public methods. For sport types other than 1 the cache is
     * skipped and the query filters on match id and user or device id only, not on sport type.
     */
    public static boolean isFollowed(int matchId, int sportType, String userId, String deviceId) {
        // sportType 为 1 时只查内存缓存
        if (sportType == 1) {
            return isCached(userId, deviceId, String.valueOf(matchId), sportType);
        }

        if (!TextUtils.isEmpty(userId)) {
            List<FollowedEntity> followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                    .where(FollowedEntityDao.Properties.MatchId.eq(String.valueOf(matchId)),
                            FollowedEntityDao.Properties.UserId.eq(userId)).list();
            if (followedEntityList != null && followedEntityList.size() > 0) {
                return true;
            }
        } else {
            List<FollowedEntity> followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                    .where(FollowedEntityDao.Properties.MatchId.eq(String.valueOf(matchId)),
                            FollowedEntityDao.Properties.DeviceId.eq(deviceId)).list();
            if (followedEntityList != null && followedEntityList.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * sportType is not part of the query; with several matches the first row in query order is
     * returned, and null when there is none.
     */
    public synchronized static FollowedEntity findByDevice(int matchId, int sportType, String deviceId) {
        List<FollowedEntity> followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                .where(FollowedEntityDao.Properties.MatchId.eq(String.valueOf(matchId)),
                        FollowedEntityDao.Properties.DeviceId.eq(deviceId)).list();
        if (followedEntityList != null && followedEntityList.size() > 0) {
            return followedEntityList.get(0);
        }

        return null;
    }

    /**
     * Looks up this device's follows for many match ids and maps each numeric match id to its row.
     * Null or empty input returns an empty map. A failing chunk is printed and skipped, so the map
     * can be partial.
     */
    public synchronized static HashMap<Integer, FollowedEntity> getDeviceFollowedByIds(List<Integer> matchIds, String deviceId) {
        HashMap<Integer, FollowedEntity> followedEntityHashMap = new HashMap<>();
        if (matchIds == null || matchIds.size() == 0) {
            return followedEntityHashMap;
        }
        // Each IN list holds at most 900 values, which with the device id stays under 999, the
        // SQLite default limit on bound parameters in many builds.
        List<List<Integer>> partitions = partitionList(matchIds, 900);

        for (List<Integer> list : partitions) {
            List<String> matchIdListStr = new ArrayList<>();
            for (Integer matchId : list) {
                matchIdListStr.add(String.valueOf(matchId));
            }
            try {
                List<FollowedEntity> followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                        .where(FollowedEntityDao.Properties.MatchId.in(matchIdListStr),
                                FollowedEntityDao.Properties.DeviceId.eq(deviceId)).list();
                if (followedEntityList != null && followedEntityList.size() > 0) {
                    for (FollowedEntity followedEntity : followedEntityList) {
                        try {
                            // Match ids are stored as strings and parsed back to int for the key.
                            // A non-numeric id is skipped, and with duplicate rows the last one
                            // wins.
                            followedEntityHashMap.put(Integer.parseInt(followedEntity.getMatchId()), followedEntity);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return followedEntityHashMap;
    }

    /**
     * Same lookup as findByDevice, keyed on user id; sportType is likewise unused.
     */
    public synchronized static FollowedEntity findByUser(int matchId, int sportType, String userId) {
        List<FollowedEntity> followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                .where(FollowedEntityDao.Properties.MatchId.eq(String.valueOf(matchId)),
                        FollowedEntityDao.Properties.UserId.eq(userId)).list();
        if (followedEntityList != null && followedEntityList.size() > 0) {
            return followedEntityList.get(0);
        }

        return null;
    }

    /**
     * Same chunked lookup as getDeviceFollowedByIds, filtered by user id instead of device id.
     */
    public synchronized static HashMap<Integer, FollowedEntity> getUserFollowedByIds(List<Integer> matchIds, String userId) {
        HashMap<Integer, FollowedEntity> followedEntityHashMap = new HashMap<>();
        if (matchIds == null || matchIds.size() == 0) {
            return followedEntityHashMap;
        }

        List<List<Integer>> partitions = partitionList(matchIds, 900);

        for (List<Integer> list : partitions) {
            List<String> matchIdListStr = new ArrayList<>();
            for (Integer matchId : list) {
                matchIdListStr.add(String.valueOf(matchId));
            }
            try {
                List<FollowedEntity> followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                        .where(FollowedEntityDao.Properties.MatchId.in(matchIdListStr),
                                FollowedEntityDao.Properties.UserId.eq(userId)).list();
                if (followedEntityList != null && followedEntityList.size() > 0) {
                    for (FollowedEntity followedEntity : followedEntityList) {
                        try {
                            followedEntityHashMap.put(Integer.parseInt(followedEntity.getMatchId()), followedEntity);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return followedEntityHashMap;
    }

    /**
     * Passes -1 as the league, so every follow of the owner for the sport is read.
     */
    public synchronized static List<String> getFollowedMatchIds(String userId, String deviceId, int sportType) {
        return getFollowedMatchIdsByLeague(userId, deviceId, sportType, -1);
    }

    /**
     * Has a side effect: with no league filter, both caches for the sport type are replaced by the
     * ids read here and the side that was not queried ends up empty. With a league filter, the ids
     * read are only added to the queried side's cache.
     */
    public synchronized static List<String> getFollowedMatchIdsByLeague(String userId, String deviceId, int sportType, int leagueId) {
        List<String> followedMatchIds = new ArrayList<>();
        List<FollowedEntity> followedEntityList = null;
        if (!TextUtils.isEmpty(userId)) {
            // -1 is the no-league sentinel; any other value, 0 included, filters on LeagueId.
            if (leagueId == -1) {
                followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                        .where(FollowedEntityDao.Properties.UserId.eq(userId),
                                FollowedEntityDao.Properties.SportType.eq(sportType)).list();
            } else {
                followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                        .where(FollowedEntityDao.Properties.UserId.eq(userId),
                                FollowedEntityDao.Properties.SportType.eq(sportType),
                                FollowedEntityDao.Properties.LeagueId.eq(leagueId)).list();
            }
        } else {
            if (leagueId == -1) {
                followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                        .where(FollowedEntityDao.Properties.DeviceId.eq(deviceId),
                                FollowedEntityDao.Properties.SportType.eq(sportType)).list();
            } else {
                followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                        .where(FollowedEntityDao.Properties.DeviceId.eq(deviceId),
                                FollowedEntityDao.Properties.SportType.eq(sportType),
                                FollowedEntityDao.Properties.LeagueId.eq(leagueId)).list();
            }
        }
        // The returned list keeps query order and any duplicate ids; in the cache, duplicates
        // collapse into one key.
        if (followedEntityList != null) {
            for (FollowedEntity followedEntity : followedEntityList) {
                followedMatchIds.add(followedEntity.getMatchId());
            }
        }
        if (leagueId == -1) {
            resetCache(userId, deviceId, followedMatchIds, sportType);
        } else {
            for (String matchId : followedMatchIds) {
                cacheFollowed(userId, deviceId, matchId, sportType);
            }
        }
        return followedMatchIds;
    }

    /**
     * Creates the sport's map on first use and registers it, so changes made to the returned map
     * persist. The put runs on every call, even when the map already exists.
     */
    private synchronized static Map<String, String> getDeviceCache(int sportType) {
        Map<String, String> data = deviceCache.get(sportType);
        if (data == null) {
            data = new HashMap<>();
        }
        deviceCache.put(sportType, data);
        return data;
    }

    /**
     * Same create-on-demand rule as getDeviceCache, for the user side.
     */
    private synchronized static Map<String, String> getUserCache(int sportType) {
        Map<String, String> data = userCache.get(sportType);
        if (data == null) {
            data = new HashMap<>();
        }
        userCache.put(sportType, data);
        return data;
    }

    /**
     * String.valueOf on a String keeps the text, so key and value are both the match id. A null id
     * becomes the key "null" with a null value, which isCached treats as not followed.
     */
    public synchronized static void cacheFollowed(String userId, String deviceId, String matchId, int sportType) {
        if (!TextUtils.isEmpty(userId)) {
            getUserCache(sportType).put(String.valueOf(matchId), matchId);
        } else {
            getDeviceCache(sportType).put(String.valueOf(matchId), matchId);
        }
    }

    /**
     * Both maps of the sport are emptied whichever side is chosen. Only the side picked by userId
     * is refilled from matchIds, and a null list leaves both empty.
     */
    public synchronized static void resetCache(String userId, String deviceId, List<String> matchIds, int sportType) {
        if (!TextUtils.isEmpty(userId)) {
            getUserCache(sportType).clear();
            getDeviceCache(sportType).clear();
            if (matchIds != null) {
                for (String matchId : matchIds) {
                    getUserCache(sportType).put(matchId, matchId);
                }
            }
        } else {
            getUserCache(sportType).clear();
            getDeviceCache(sportType).clear();
            if (matchIds != null) {
                for (String matchId : matchIds) {
                    getDeviceCache(sportType).put(matchId, matchId);
                }
            }
        }
    }

    /**
     * Removes one id from one side only; an id that is not there is ignored.
     */
    public synchronized static void removeFromCache(String userId, String deviceId, String matchId, int sportType) {
        if (!TextUtils.isEmpty(userId)) {
            getUserCache(sportType).remove(matchId);
        } else {
            getDeviceCache(sportType).remove(matchId);
        }
    }

    /**
     * Integer.parseInt on the sport type runs first and throws on a non-numeric value before
     * anything changes. The cache is updated before the database check, so the id counts as
     * followed even when a row already exists. A row is saved only when none has this match id and
     * device id.
     */
    public synchronized static void followByDevice(FollowedEntity followedEntity, String deviceId) {
        cacheFollowed("", deviceId, followedEntity.getMatchId(), Integer.parseInt(followedEntity.getSportType()));

        List<FollowedEntity> followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                .where(FollowedEntityDao.Properties.MatchId.eq(String.valueOf(followedEntity.getMatchId())),
                        FollowedEntityDao.Properties.DeviceId.eq(deviceId)).list();
        if (followedEntityList == null || followedEntityList.size() == 0) {
            DaoRepository.getFollowedEntityDao2().save(followedEntity);
        }
    }

    /**
     * Same order as followByDevice, keyed on user id. An existing row for the same match and user
     * is left as it is, not updated.
     */
    public synchronized static void followByUser(FollowedEntity followedEntity, String userId) {
        cacheFollowed(userId, "", followedEntity.getMatchId(), Integer.parseInt(followedEntity.getSportType()));

        List<FollowedEntity> followedEntityList = DaoRepository.getFollowedEntityDao2().queryBuilder()
                .where(FollowedEntityDao.Properties.MatchId.eq(followedEntity.getMatchId()),
                        FollowedEntityDao.Properties.UserId.eq(userId)).list();
        if (followedEntityList == null || followedEntityList.size() == 0) {
            DaoRepository.getFollowedEntityDao2().save(followedEntity);
        }
    }

    /**
     * Null or empty input does nothing. greenDAO saveInTx inserts or updates every entity in one
     * transaction, and failures are printed and swallowed.
     */
    public synchronized static void saveFollowedList(List<FollowedEntity> followedEntityList) {
        try {
            if (followedEntityList == null || followedEntityList.size() == 0) {
                return;
            }
            DaoRepository.getFollowedEntityDao2().saveInTx(followedEntityList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits source into consecutive views of at most size elements. The views are backed by
     * source, so source must not be structurally changed while they are in use. Example: 1900 ids
     * with size 900 gives ceil(2.11) = 3 pages: [0,900), [900,1800), [1800,1900). An empty source
     * gives no pages, so no query runs.
     */
    private static List<List<Integer>> partitionList(List<Integer> source, int size) {
        List<List<Integer>> result = new ArrayList<>();

        int total = source.size();
        // 计算需要多少页
        int pageCount = (int) Math.ceil((double) total / size);

        for (int i = 0; i < pageCount; i++) {
            int fromIndex = i * size;
            int toIndex = Math.min(fromIndex + size, total);
            result.add(source.subList(fromIndex, toIndex));
        }
        return result;
    }
}
