package com.evvetec.bratenix.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evvetec.bratenix.bean.AccountMenuBean;
import com.evvetec.bratenix.bean.FoodCategoryBean;
import com.evvetec.bratenix.bean.FoodDetails;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b'\u0018\0 \t2\u00020\u0001:\u0001\tB\u0005\u00a2\u0006\u0002\u0010\u0002J\n\u0010\u0003\u001a\u0004\u0018\u00010\u0004H&J\n\u0010\u0005\u001a\u0004\u0018\u00010\u0006H&J\n\u0010\u0007\u001a\u0004\u0018\u00010\bH&\u00a8\u0006\n"}, d2 = {"Lcom/evvetec/bratenix/db/MyDatabase;", "Landroidx/room/RoomDatabase;", "()V", "getAccountDao", "Lcom/evvetec/bratenix/db/AccountDao;", "getFoodCategoryDao", "Lcom/evvetec/bratenix/db/FoodCategoryDao;", "getFoodDetailsDao", "Lcom/evvetec/bratenix/db/FoodDetailsDao;", "Companion", "CMKeepAccounts_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
                RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, MyDatabase.databaseName);
                MyDatabase.setInstance((MyDatabase) databaseBuilder.allowMainThreadQueries().fallbackToDestructiveMigration().build());
            }
            return MyDatabase.getInstance();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
