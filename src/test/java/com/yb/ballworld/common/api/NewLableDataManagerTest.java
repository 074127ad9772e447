/*
 * Checks that NewLableDataManager writes its labels to SpUtil storage and reads them back once its
 * in-memory copy is gone. The private labels field is nulled by reflection, so getLabels can only
 * answer from storage. The stored value is also compared directly as JSON text.
 */
package com.yb.ballworld.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yb.ballworld.common.api.bean.NewLableBean;
import com.yb.ballworld.common.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NewLableDataManagerTest {

    @Test
    public void labelsAreStoredAndReadBackFromStorage() throws Exception {
        NewLableDataManager manager = NewLableDataManager.getInstance();
        forgetInMemory(manager);
        assertNull(manager.getLabels());

        manager.setLabels(Arrays.asList(new NewLableBean(), new NewLableBean()));
        assertEquals("[{},{}]", SpUtil.getString("NewLableBeans"));
        // Clearing the field a second time makes the final getLabels parse the stored "[{},{}]",
        // which must give two beans.
        forgetInMemory(manager);

        assertEquals(2, manager.getLabels().size());
    }

    private static void forgetInMemory(NewLableDataManager manager) throws Exception {
        Field labels = NewLableDataManager.class.getDeclaredField("labels");
        labels.setAccessible(true);
        labels.set(manager, null);
    }
}
