package com.evvetec.bratenix.bean;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\f\b\u0086\u0001\u0018\0 \u000e2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u000eB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006j\u0002\b\u0007j\u0002\b\bj\u0002\b\tj\u0002\b\nj\u0002\b\u000bj\u0002\b\fj\u0002\b\r\u00a8\u0006\u000f"}, d2 = {"Lcom/evvetec/bratenix/bean/FoodCategory;", "", "monicker", "", "(Ljava/lang/String;ILjava/lang/String;)V", "getMonicker", "()Ljava/lang/String;", "VEGETABLE", "MEAT", "FRUIT", "EGG", "MILK", "CONDIMENT", "STAPLE_FOOD", "Companion", "CMKeepAccounts_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public enum FoodCategory {
    VEGETABLE("vegetable"),
    MEAT("meat"),
    FRUIT("fruit"),
    EGG("egg"),
    MILK("milk"),
    CONDIMENT("condiment"),
    STAPLE_FOOD("stapleFood");
    
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final String monicker;

    private FoodCategory(String monicker) {
        this.monicker = monicker;
    }

    @NotNull
    public final String getMonicker() {
        return this.monicker;
    }

    @Metadata(d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/evvetec/bratenix/bean/FoodCategory$Companion;", "", "()V", "isFoodCategory", "", "foodCategory", "", "CMKeepAccounts_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public static final class Companion {
        public Companion() {
        }

        public final boolean isFoodCategory(@Nullable String foodCategory) {
            FoodCategory[] values = FoodCategory.values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                FoodCategory category = values[i];
                i++;
                if (Intrinsics.areEqual(category.getMonicker(), foodCategory)) {
                    return true;
                }
            }
            return false;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
