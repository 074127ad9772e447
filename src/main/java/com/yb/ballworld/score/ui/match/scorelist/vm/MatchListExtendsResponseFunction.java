/*
 * Turns each JSON text of the list into a MatchExtendsEntity, saves the batch in one call and keys
 * the entities by match id in the returned response.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

import com.google.gson.Gson;
import com.yb.ballworld.baselib.entity.MatchExtendsEntity;
import com.yb.ballworld.baselib.repository.MatchExtendsRepository;
import com.yb.ballworld.score.ui.match.scorelist.bean.MatchListExtendsResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Parses the extends list (one JSON object per match), stores it through MatchExtendsRepository
 * and returns it by match id.
 */
public class MatchListExtendsResponseFunction implements Function<List<String>, MatchListExtendsResponse> {

    @Override
    public MatchListExtendsResponse apply(List<String> list) {
        MatchListExtendsResponse response = new MatchListExtendsResponse();
        List<MatchExtendsEntity> entities = new ArrayList<>();
        Gson gson = new Gson();
        for (String item : list) {
            MatchExtendsEntity entity = gson.fromJson(item, MatchExtendsEntity.class);
            // An item that parses to null, such as the text null, is left out of both the map and
            // the saved batch.
            if (entity != null) {
                entities.add(entity);
                // Two entries with the same match id both go into the saved batch, but the map
                // keeps only the later one.
                response.extendsMap.put(entity.matchId, entity);
            }
        }
        // An empty or all-null list saves nothing and returns an empty response.
        if (!entities.isEmpty()) {
            MatchExtendsRepository.saveMatchExtends(entities);
        }
        return response;
    }
}
