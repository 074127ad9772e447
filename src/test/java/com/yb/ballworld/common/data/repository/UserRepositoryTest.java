/*
 * Runs UserRepository and TestDao against the Room database returned by AppDatabase.getDatabase.
 * Every direct DAO access goes through onDisk. The tests check that caching a news id twice keeps
 * one row with its first cache time. They also check that TestDao lists inserts, ignores a null
 * delete and removes a row by id.
 */
package com.yb.ballworld.common.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.common.baseapp.AppContext;
import com.yb.ballworld.common.data.AppDatabase;
import com.yb.ballworld.common.data.dao.TestDao;
import com.yb.ballworld.common.data.entity.NewsEntity;
import com.yb.ballworld.common.data.entity.TestEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import androidx.lifecycle.LiveData;

/**
 * News read flags and the sample DAO in the Room database the Application opens. Room refuses
 * the main thread, so reads run on the database's disk executor, after the writes queued there.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    /**
     * Submits the call to the disk executor and blocks on its result. An exception thrown by the
     * call comes out of task.get wrapped in an ExecutionException.
     */
    private static <T> T onDisk(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        AppDatabase.getDatabase(AppContext.getContext()).getDbExecutors().diskIO().execute(task);
        return task.get();
    }

    @Test
    public void cacheNewsEntityByIdMarksTheNewsReadOnceAndKeepsTheFirstTime() throws Exception {
        AppDatabase db = AppDatabase.getDatabase(AppContext.getContext());
        UserRepository repository = new UserRepository();
        repository.cacheNewsEntityById("n1");
        NewsEntity first = onDisk(() -> db.newsDao().loadById("n1"));
        // No news row was written beforehand, so the repository created this row and marked it
        // read.
        assertTrue(first.isRead());

        // After a few milliseconds a rewritten cache time would differ, so equal times show that
        // the second call kept the first row.
        Thread.sleep(5);
        repository.cacheNewsEntityById("n1");
        NewsEntity again = onDisk(() -> db.newsDao().loadById("n1"));
        assertEquals(first.getId(), again.getId());
        assertEquals(first.getCacheTime(), again.getCacheTime());
        assertNull(onDisk(() -> db.newsDao().loadById("unknown")));
    }

    @Test
    public void testDaoInsertsLoadsAndDeletesById() throws Exception {
        TestDao dao = AppDatabase.getDatabase(AppContext.getContext()).testDao();
        TestEntity entity = new TestEntity();
        entity.setRemark("first");
        onDisk(() -> {
            dao.insert(entity);
            dao.insert(new TestEntity());
            return null;
        });
        LiveData<List<TestEntity>> all = dao.loadAll();
        // Room's LiveData runs its query only while observed, so this empty observer is what makes
        // getValue fill in.
        all.observeForever(list -> { });
        TestBackend.await(() -> all.getValue() != null && all.getValue().size() == 2);
        // loadAll returns the second insert, id 2, first.
        assertEquals(2, all.getValue().get(0).getId());

        assertNotNull(onDisk(() -> dao.loadById("1")));
        onDisk(() -> {
            // A delete with a null id removes nothing: row 1 still has the remark "first".
            dao.delete(null);
            return null;
        });
        assertEquals("first", onDisk(() -> dao.loadById("1")).getRemark());
        onDisk(() -> {
            dao.delete("1");
            return null;
        });
        assertNull(onDisk(() -> dao.loadById("1")));
    }
}
