/*
 * Reads and upserts MatchExtendsEntity rows by match id through greenDAO, and keeps one in-memory
 * timestamp per sport type. Lookups and saves query in chunks of 900 ids. Before saving, the
 * primary key of any stored row with the same match id is copied onto the incoming entity, so
 * saveInTx updates that row instead of inserting a second one. The timestamp map is separate from
 * the database and is read and written without the class lock.
 */
package com.yb.ballworld.baselib.repository;

import com.yb.ballworld.baselib.entity.MatchExtendsEntity;
import com.yb.ballworld.baselib.entity.MatchExtendsEntityDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MatchExtendsRepository {

    /**
     * A stored time per sport type, held only in memory and empty until putCachedTime is called.
     */
    private static Map<Integer, Long> timestampCache = new ConcurrentHashMap<>();

    /**
     * Null or empty ids give an empty map. Any failure is printed, and whatever was collected
     * before it is returned. Duplicate rows for one match id leave the last one in the map.
     */
    public synchronized static HashMap<Integer, MatchExtendsEntity> getMatchExtendsByIds(List<Integer> matchIds) {
        HashMap<Integer, MatchExtendsEntity> followedEntityHashMap = new HashMap<>();
        try {
            if (matchIds == null || matchIds.size() == 0) {
                return followedEntityHashMap;
            }
            List<List<Integer>> partitions = partitionList(matchIds, 900);

            for (List<Integer> list : partitions) {
                List<MatchExtendsEntity> extendsEntityList = DaoRepository.getMatchExtendsEntityDao2()
                        .queryBuilder()
                        .where(MatchExtendsEntityDao.Properties.MatchId.in(list))
                        .list();
                if (extendsEntityList != null && extendsEntityList.size() > 0) {
                    for (MatchExtendsEntity followedEntity : extendsEntityList) {
                        try {
                            followedEntityHashMap.put(followedEntity.getMatchId(), followedEntity);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return followedEntityHashMap;
    }

    /**
     * When no time is stored for the sport, get returns null and unboxing it throws; the catch
     * turns that into 0.
     */
    public static long getCachedTime(int sportType) {
        try {
            return timestampCache.get(sportType);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Example: incoming entities for matches 7 and 8, with a stored row for 7 whose id is 3. The
     * entity for 7 takes id 3 and is updated in place, while 8 keeps whatever id it had. Every
     * incoming entity is compared with every stored row. A null list throws inside the try, and
     * nothing is saved.
     */
    public synchronized static void saveMatchExtends(List<MatchExtendsEntity> matchExtendsEntityList) {
        try {
            List<Integer> matchIds = new ArrayList<>();
            for (MatchExtendsEntity matchExtendsEntity : matchExtendsEntityList) {
                matchIds.add(matchExtendsEntity.getMatchId());
            }
            List<MatchExtendsEntity> savedList = new ArrayList<>();
            List<List<Integer>> partitions = partitionList(matchIds, 900);

            for (List<Integer> list : partitions) {
                List<MatchExtendsEntity> savedListTemp = DaoRepository.getMatchExtendsEntityDao2()
                        .queryBuilder()
                        .where(MatchExtendsEntityDao.Properties.MatchId.in(list))
                        .list();
                savedList.addAll(savedListTemp);
            }
            for (MatchExtendsEntity matchExtendsEntity : matchExtendsEntityList) {
                for (MatchExtendsEntity saved : savedList) {
                    // If several stored rows share a match id, the last one in savedList supplies
                    // the id.
                    if (matchExtendsEntity.matchId == saved.matchId) {
                        matchExtendsEntity.id = saved.id;
                    }
                }
            }
            DaoRepository.getMatchExtendsEntityDao2().saveInTx(matchExtendsEntityList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putCachedTime(int sportType, long time) {
        try {
            timestampCache.put(sportType, time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
