/*
 * Reads MatchListItemEntity rows through greenDAO, either by a batch of match ids or as the ids of
 * a sport's rows with status 3 from local midnight on. It also keeps one in-memory boolean flag
 * per sport type. Batch lookups split the ids into chunks of 900, so each IN query stays bounded.
 * The flag map is independent of the database and reads as false for a sport that was never set.
 */
package com.yb.ballworld.baselib.repository;

import com.yb.ballworld.baselib.entity.MatchListItemEntity;
import com.yb.ballworld.baselib.entity.MatchListItemEntityDao;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MatchListItemRepository {
    private static Map<Integer, Boolean> flagCache = new ConcurrentHashMap<>();

    /**
     * Unlike the other batch lookups, any failure returns null instead of a partial map, so
     * callers must check for null. Null or empty ids still give an empty map.
     */
    public synchronized static HashMap<Integer, MatchListItemEntity> getMatchListItemsByIds(List<Integer> matchIds) {
        try {
            HashMap<Integer, MatchListItemEntity> followedEntityHashMap = new HashMap<>();
            if (matchIds == null || matchIds.size() == 0) {
                return followedEntityHashMap;
            }
            List<List<Integer>> partitions = partitionList(matchIds, 900);

            for (List<Integer> list : partitions) {
                List<MatchListItemEntity> matchListItemEntityList = DaoRepository.getMatchListItemEntityDao2()
                        .queryBuilder()
                        .where(MatchListItemEntityDao.Properties.MatchId.in(list))
                        .list();
                if (matchListItemEntityList != null && matchListItemEntityList.size() > 0) {
                    for (MatchListItemEntity followedEntity : matchListItemEntityList) {
                        try {
                            followedEntityHashMap.put(followedEntity.getMatchId(), followedEntity);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return followedEntityHashMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized static ArrayList<String> getTodayMatchIds(int sportType) {
        ArrayList<String> ids = new ArrayList<>();

        try {
            // The time part of the pattern has no pattern letters, so it is copied as literal
            // zeros. Formatting now and parsing the text back yields local midnight in the default
            // time zone. Example: 15:20 today becomes 00:00 today, and getTime gives its epoch
            // milliseconds.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
            Date date = dateFormat.parse(dateFormat.format(new Date()));
            long todayTime = date == null ? 0 : date.getTime();

            // A row counts when its match time is at or after that midnight, with no upper bound,
            // so later days are included too. A failure is printed and returns an empty or partly
            // filled list.
            List<MatchListItemEntity> matchListItemEntityList = DaoRepository.getMatchListItemEntityDao2()
                    .queryBuilder()
                    .where(MatchListItemEntityDao.Properties.SportType.eq(sportType),
                            MatchListItemEntityDao.Properties.MatchTime.ge(todayTime),
                            MatchListItemEntityDao.Properties.Status.eq(3))
                    .list();

            if (matchListItemEntityList != null && matchListItemEntityList.size() > 0) {
                for (MatchListItemEntity entity : matchListItemEntityList) {
                    ids.add(String.valueOf(entity.matchId));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * A sport that was never set reads as false; the null check avoids unboxing null.
     */
    public static boolean getCachedFlag(int sportType) {
        try {
            if (flagCache.get(sportType) == null) {
                return false;
            } else {
                return flagCache.get(sportType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void putCachedFlag(int sportType, boolean flag) {
        try {
            flagCache.put(sportType, flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same chunking as the other repositories: 900 ids make one page, 901 make two, and zero make
     * none.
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
