package com.pelbetra.base.app;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.pelbetra.base.dao.CommunityDao;
import com.pelbetra.base.dao.UsersDao;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.room.Converters;

/**
 * The app's local database ("lantenia.db", see DatabaseModule): the communities and the accounts
 * (users) known on this device, and which of each is current. Room instantiates
 * {@link LanteniaDatabase_Impl}, which holds the schema.
 */
@Database(entities = {Community.class, User.class}, version = LanteniaDatabase.VERSION, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class LanteniaDatabase extends RoomDatabase {
    public static final int VERSION = 1;

    public abstract CommunityDao communityDao();

    public abstract UsersDao userDao();
}
