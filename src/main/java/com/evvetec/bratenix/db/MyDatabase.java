/*
 * Room database over three entity tables whose single instance is built lazily and cached in the
 * static instance field. Callers use getDatabase, which forwards to the Companion. The first call
 * builds the database and later calls return the cached object, while Room generates the three
 * abstract DAO getters.
 */
package com.evvetec.bratenix.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evvetec.bratenix.bean.AccountMenuBean;
import com.evvetec.bratenix.bean.FoodCategoryBean;
import com.evvetec.bratenix.bean.FoodDetails;

import app.db.dao.AccountDao;
import app.db.dao.FoodCategoryDao;
import app.db.dao.FoodDetailsDao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Version 1 with schema export on; if the version is raised without a migration, the destructive
 * fallback set in the builder wipes the tables.
 */
@Database(entities = {FoodCategoryBean.class, FoodDetails.class, AccountMenuBean.class}, exportSchema = true, version = 1)
public abstract class MyDatabase extends RoomDatabase {
    @NotNull
    public static final String databaseName = "my_keep_accounts_db";
    @Nullable
    public static MyDatabase instance;
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final MyDatabase getInstance() {
        return instance;
    }

    public static final void setInstance(MyDatabase myDatabase) {
        MyDatabase.instance = myDatabase;
    }

    @Nullable
    public static MyDatabase getDatabase(@NotNull Context context) {
        return Companion.getDatabase(context);
    }

    @Nullable
    public abstract AccountDao getAccountDao();

    @Nullable
    public abstract FoodCategoryDao getFoodCategoryDao();

    @Nullable
    public abstract FoodDetailsDao getFoodDetailsDao();

    public static final class Companion {
        public Companion() {
        }

        @Nullable
        public final synchronized MyDatabase getDatabase(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (MyDatabase.getInstance() == null) {
                // The application context is taken so the cached database does not keep the
                // caller's Activity or other short-lived context alive.
                RoomDatabase.Builder<MyDatabase> databaseBuilder = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, MyDatabase.databaseName);
                MyDatabase.setInstance(databaseBuilder.allowMainThreadQueries().fallbackToDestructiveMigration().build());
            }
            return MyDatabase.getInstance();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
