/*
 * Stores and reads trips, keyed by PNR, through Room on the app database. Writes are a blocking
 * insert that skips conflicting rows and three deletes wrapped as lazy RxJava Completables. Reads
 * build a tree one level at a time: trips, bounds, flight bookings, then flights with airlines,
 * aircraft and airports, and passengers with baggage. Each level collects the keys of the next
 * level into a map of empty collections, hands that map to the next loader to fill, then rewinds
 * its cursor to build its own rows. All of this runs inside one transaction opened by the public
 * read.
 */
package app.trip.dao;

import app.converters.DateTimeConverter;
import app.converters.DateTimeZoneConverter;
import app.converters.FlightStatusConverter;
import app.converters.IrregularStatusConverter;
import app.converters.LocalDateConverter;
import app.converters.LocalDateTimeConverter;
import app.converters.EnumDefaultNoneConverter;
import app.converters.PeriodConverter;
import app.converters.PnrStatusConverter;
import app.converters.ProcessStatusConverter;
import app.converters.StatusConverter;
import app.converters.ServiceEnumConverter;

import app.airport.db.AirportDB;
import app.airport.db.AirportServicesDB;
import app.airport.db.CityDB;

import app.booking3.Co2CompensationStatus;
import app.booking3.MbpPrintChannel;
import app.booking3.TransportType;

import app.flight.status.FlightPunctuality;
import app.flight.status.TicketStatus;
import app.flight.status.FlightEventType;

import app.aircraft.AircraftDB;
import airline.AirlineDB;
import app.baggage.BaggageDb;
import app.passenger.dao.Passenger;
import app.passenger.dao.PassengerWithBaggage;
import app.bounds2.Bound;
import app.bounds2.BoundWithFlightBookings;
import app.fastlane.FastLaneDB;
import flightbooking.FlightBooking;
import flightbooking.FlightBookingWithDetails;
import flight2.Flight;
import flight2.FlightWithDetails;
import flight2.FlightEventDB;
import app.walkingtime.db.TransferDB;
import transfer.TransferStatus;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.Period;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TripDaoImpl extends TripDao {
    /**
     * Shared by the hand-built delete statements and by every transaction in this class. The
     * private relation loaders open no transaction of their own. They rely on the transaction
     * already opened by the public read that calls them.
     */
    private final RoomDatabase database;
    /**
     * Binds a TripDB to an INSERT OR IGNORE statement. A row that breaks a uniqueness constraint
     * of Trip is skipped rather than replacing the stored row, so an existing trip keeps its old
     * creation date.
     */
    private final EntityInsertionAdapter<TripDB> insertionAdapter;
    /**
     * One compiled DELETE that is reused across calls. deleteAllTrips borrows it with acquire and
     * must hand it back with release.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Passes the database to the superclass and keeps it. Each statement holder only supplies SQL
     * through createQuery, and that SQL is compiled when the statement is acquired.
     */
    public TripDaoImpl(final AppDatabase __db) {
        super(__db);
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<TripDB>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `Trip` (`pnr`,`pnrCreationDate`) VALUES (?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final TripDB entity) {
                // Placeholder 1 takes the pnr and placeholder 2 the creation date, in the same
                // order as the column list of the INSERT.
                statement.bindString(1, entity.getPnr());
                // The creation date is stored as text produced by DateTimeConverter. If the
                // formatter returns null, the column gets SQL NULL. The read paths of this class
                // throw IllegalStateException whenever parsing that column back yields null, so
                // such a row would make every trip read fail.
                final String tmp = DateTimeConverter.INSTANCE.formatDateTime(entity.getPnrCreationDate());
                if (tmp == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, tmp);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row of Trip is removed in a single statement.
                final String query = "DELETE FROM trip";
                return query;
            }
        };
    }

    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    /**
     * Nothing runs until the Completable is subscribed. The statement is then compiled fresh
     * because its placeholder count follows the list size. For pnrs P1, P2 and P3 the SQL becomes
     * DELETE FROM Trip WHERE pnr IN (?,?,?), with P1 bound at index 1 and P3 at index 3. The list
     * is read at subscription time, so edits made to it before then are included.
     */
    @Override
    public Completable deleteTripsForPnrs(final List<String> pnrs) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final StringBuilder stringBuilder = StringUtil.newStringBuilder();
                stringBuilder.append("DELETE FROM Trip WHERE pnr IN (");
                final int _inputSize = pnrs.size();
                StringUtil.appendPlaceholders(stringBuilder, _inputSize);
                stringBuilder.append(")");
                final String _query = stringBuilder.toString();
                final SupportSQLiteStatement _stmt = TripDaoImpl.this.database.compileStatement(_query);
                // Bind indexes start at 1. The counter advances once per list element, which keeps
                // each value aligned with its placeholder.
                int _argIndex = 1;
                for (final String _item : pnrs) {
                    _stmt.bindString(_argIndex, _item);
                    ++_argIndex;
                }
                // The delete runs in its own transaction. setTransactionSuccessful has to be
                // called before endTransaction, or the delete is rolled back. endTransaction sits
                // in finally so the transaction closes even when the update throws, and the
                // exception then reaches subscribers as the Completable's error.
                TripDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    TripDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                }
                finally {
                    TripDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    /**
     * Same steps as deleteTripsForPnrs, but with NOT IN, so the listed trips are the ones that
     * survive. For pnrs P1 and P2, every Trip row whose pnr is neither P1 nor P2 is deleted when
     * the Completable is subscribed.
     */
    @Override
    public Completable deleteTripsExceptPnrs(final List<String> pnrs) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final StringBuilder stringBuilder = StringUtil.newStringBuilder();
                stringBuilder.append("DELETE FROM Trip WHERE pnr NOT IN (");
                final int _inputSize = pnrs.size();
                StringUtil.appendPlaceholders(stringBuilder, _inputSize);
                stringBuilder.append(")");
                final String _query = stringBuilder.toString();
                final SupportSQLiteStatement _stmt = TripDaoImpl.this.database.compileStatement(_query);
                int _argIndex = 1;
                for (final String _item : pnrs) {
                    _stmt.bindString(_argIndex, _item);
                    ++_argIndex;
                }
                // Binding finishes before the transaction starts, so only the update itself runs
                // inside it. A throw rolls the update back and fails the Completable.
                TripDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    TripDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                }
                finally {
                    TripDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    /**
     * Runs the shared DELETE on subscription. The inner try ends the transaction first. The outer
     * finally then returns the statement with release, even if the delete threw, so the next call
     * can acquire it again.
     */
    @Override
    public Completable deleteAllTrips() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = TripDaoImpl.this.deleteAllStatement.acquire();
                try {
                    TripDaoImpl.this.database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        TripDaoImpl.this.database.setTransactionSuccessful();
                    }
                    finally {
                        TripDaoImpl.this.database.endTransaction();
                    }
                }
                finally {
                    TripDaoImpl.this.deleteAllStatement.release(_stmt);
                }
                return null;
            }
        });
    }

    /**
     * Returns a Flowable that queries when subscribed and again whenever any of the nine listed
     * tables changes. An edit to a single passenger or baggage row therefore re-emits the whole
     * trip list. The callable opens its own transaction, so the trip query and every relation
     * query below it see one consistent state of the database.
     */
    @Override
    public Flowable<List<TripDBRel>> getAllTrips() {
        final String _sql = "select * from trip";
        // The statement needs zero arguments because the SQL has no placeholders. The same pooled
        // query object serves every re-run and is released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(this.database, true, new String[] { "Airline", "Aircraft", "Airport", "Flight", "Baggage", "Passenger", "FlightBooking", "Bound", "trip" }, new Callable<List<TripDBRel>>() {
            @Override
            public List<TripDBRel> call() throws Exception {
                TripDaoImpl.this.database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(TripDaoImpl.this.database, _statement, true, null);
                    try {
                        final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
                        final int _cursorIndexOfPnrCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pnrCreationDate");
                        // Keys are the pnr values of the fetched trips. Each key gets an empty
                        // list before any bound is loaded, so a trip without bounds still ends up
                        // with an empty list rather than null. A pnr seen on two rows is entered
                        // only once.
                        final ArrayMap<String, ArrayList<BoundWithFlightBookings>> _collectionBounds = new ArrayMap<String, ArrayList<BoundWithFlightBookings>>();
                        while (_cursor.moveToNext()) {
                            final String _key = _cursor.getString(_cursorIndexOfPnr);
                            if (!_collectionBounds.containsKey(_key)) {
                                _collectionBounds.put(_key, new ArrayList<BoundWithFlightBookings>());
                            }
                        }
                        // Rewinds to before the first row. Without this step the second loop would
                        // start past the end and return an empty list even when trips exist.
                        _cursor.moveToPosition(-1);
                        // populateBounds fills the pre-made lists in place and works down to
                        // baggage and airlines. By the time the next loop runs, every list already
                        // holds its complete subtree.
                        TripDaoImpl.this.populateBounds(_collectionBounds);
                        // Sized by the row count: one TripDBRel per Trip row, in cursor order.
                        final List<TripDBRel> _result = new ArrayList<TripDBRel>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final TripDB _tmpDb = new TripDB();
                            _tmpDb.setPnr(_cursor.getString(_cursorIndexOfPnr));
                            String _tmp2;
                            if (_cursor.isNull(_cursorIndexOfPnrCreationDate)) {
                                _tmp2 = null;
                            }
                            else {
                                _tmp2 = _cursor.getString(_cursorIndexOfPnrCreationDate);
                            }
                            // Parses the stored text back into a DateTime. Whenever the parse
                            // yields null, the whole read throws IllegalStateException and the
                            // Flowable errors instead of emitting a partial list.
                            final DateTime _tmp3 = DateTimeConverter.parseDateTime2(_tmp2);
                            if (_tmp3 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                            }
                            _tmpDb.setPnrCreationDate(_tmp3);
                            // The lookup uses the same pnr value that served as the map key in the
                            // first pass, so it returns the very list that populateBounds filled.
                            final ArrayList<BoundWithFlightBookings> _tmpBoundsCollection = _collectionBounds.get(_cursor.getString(_cursorIndexOfPnr));
                            final TripDBRel _item = new TripDBRel(_tmpDb, _tmpBoundsCollection);
                            _result.add(_item);
                        }
                        // Marked successful only after every row has been built. A throw skips
                        // this call, and endTransaction then ends the transaction without
                        // committing.
                        TripDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    }
                    finally {
                        _cursor.close();
                    }
                }
                finally {
                    TripDaoImpl.this.database.endTransaction();
                }
            }

            // The pooled query is released only when this callable is garbage-collected. The
            // Flowable may re-run the callable any number of times while it is subscribed, so
            // releasing earlier would drop a statement that is still needed.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Unlike the deletes, this method builds the SQL and binds the pnrs at once, when it is
     * called, not on subscription. Later edits to the list do not affect an existing Flowable. For
     * pnrs P1 and P2 the query is select * from trip where pnr IN (?,?), and every re-run
     * triggered by a table change reuses those two bound values.
     */
    @Override
    public Flowable<List<TripDBRel>> getTripsForPnrs(final List<String> pnrs) {
        final StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("select * from trip where pnr IN (");
        final int _inputSize = pnrs.size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        // The argument count equals the list size because the query has no other placeholders. The
        // acquired statement must have one slot for each bind in the loop below.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : pnrs) {
            _statement.bindString(_argIndex, _item);
            ++_argIndex;
        }
        return RxRoom.createFlowable(this.database, true, new String[] { "Airline", "Aircraft", "Airport", "Flight", "Baggage", "Passenger", "FlightBooking", "Bound", "trip" }, new Callable<List<TripDBRel>>() {
            @Override
            public List<TripDBRel> call() throws Exception {
                TripDaoImpl.this.database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(TripDaoImpl.this.database, _statement, true, null);
                    try {
                        final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
                        final int _cursorIndexOfPnrCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pnrCreationDate");
                        // The same two-pass build as getAllTrips. Only trips whose pnr is in the
                        // list reach this map, so bounds are loaded only for the trips this
                        // Flowable returns.
                        final ArrayMap<String, ArrayList<BoundWithFlightBookings>> _collectionBounds = new ArrayMap<String, ArrayList<BoundWithFlightBookings>>();
                        while (_cursor.moveToNext()) {
                            final String _key = _cursor.getString(_cursorIndexOfPnr);
                            if (!_collectionBounds.containsKey(_key)) {
                                _collectionBounds.put(_key, new ArrayList<BoundWithFlightBookings>());
                            }
                        }
                        // The rewind is needed for the same reason as in getAllTrips: the key pass
                        // has already moved the cursor past the last row.
                        _cursor.moveToPosition(-1);
                        TripDaoImpl.this.populateBounds(_collectionBounds);
                        final List<TripDBRel> _result = new ArrayList<TripDBRel>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final TripDB _tmpDb = new TripDB();
                            _tmpDb.setPnr(_cursor.getString(_cursorIndexOfPnr));
                            String _tmp2;
                            if (_cursor.isNull(_cursorIndexOfPnrCreationDate)) {
                                _tmp2 = null;
                            }
                            else {
                                _tmp2 = _cursor.getString(_cursorIndexOfPnrCreationDate);
                            }
                            // A null parse result aborts the whole emission with
                            // IllegalStateException, exactly as it does in getAllTrips.
                            final DateTime _tmp3 = DateTimeConverter.parseDateTime2(_tmp2);
                            if (_tmp3 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                            }
                            _tmpDb.setPnrCreationDate(_tmp3);
                            final ArrayList<BoundWithFlightBookings> _tmpBoundsCollection = _collectionBounds.get(_cursor.getString(_cursorIndexOfPnr));
                            final TripDBRel _item = new TripDBRel(_tmpDb, _tmpBoundsCollection);
                            _result.add(_item);
                        }
                        TripDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    }
                    finally {
                        _cursor.close();
                    }
                }
                finally {
                    TripDaoImpl.this.database.endTransaction();
                }
            }

            // Released on garbage collection, not after a run, because the bound pnrs must survive
            // every re-run of this Flowable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspending read. CoroutinesRoom.execute runs the callable and resumes $completion with the
     * list. The Object return type is how a Kotlin suspend function appears from Java: either the
     * result or the suspension marker. The callable opens its own transaction around the single
     * query.
     */
    @Override
    public Object getTripsWithVoucherInfo(final Continuation<? super List<TripWithVoucherInfoDB>> $completion) {
        // The inner joins keep only trips that have a bound, a flight booking and a flight. The
        // WHERE clause keeps only bookings that have a voucher category. The result is one row per
        // such booking, not per trip, so a trip with two voucher bookings appears twice, each row
        // carrying that booking's flight numbers.
        final String _sql = "\n    SELECT \n        Trip.pnr AS pnr, \n        Trip.pnrCreationDate AS pnrCreationDate, \n        FlightBooking.voucherCategory AS voucherCategory, \n        Flight.operatingNumber AS operatingNumber, \n        Flight.number AS flightNumber\n    FROM Trip\n    INNER JOIN Bound ON Trip.pnr = Bound.tripPnr\n    INNER JOIN FlightBooking ON Bound.id = FlightBooking.boundId\n    INNER JOIN Flight ON FlightBooking.flightId = Flight.id\n    WHERE FlightBooking.voucherCategory IS NOT NULL\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets a cancelled coroutine interrupt the running query instead of waiting for
        // it to finish.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, true, _cancellationSignal, new Callable<List<TripWithVoucherInfoDB>>() {
            @Override
            public List<TripWithVoucherInfoDB> call() throws Exception {
                TripDaoImpl.this.database.beginTransaction();
                try {
                    // Columns are read by position 0 to 4, in the SELECT order pnr,
                    // pnrCreationDate, voucherCategory, operatingNumber, flightNumber. Reordering
                    // the SELECT means changing these indexes too. No relation pass follows, so
                    // the cursor is walked only once.
                    final Cursor _cursor = DBUtil.query(TripDaoImpl.this.database, _statement, false, null);
                    try {
                        final List<TripWithVoucherInfoDB> _result = new ArrayList<TripWithVoucherInfoDB>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final String _tmpPnr = _cursor.getString(0);
                            String _tmp2;
                            if (_cursor.isNull(1)) {
                                _tmp2 = null;
                            }
                            else {
                                _tmp2 = _cursor.getString(1);
                            }
                            final DateTime _tmpPnrCreationDate = DateTimeConverter.parseDateTime2(_tmp2);
                            // A creation date that parses to null aborts the read. The coroutine
                            // then receives the IllegalStateException instead of a list.
                            if (_tmpPnrCreationDate == null) {
                                throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                            }
                            // Voucher category, operating number and flight number are read with
                            // no null check. The WHERE clause already excludes rows whose category
                            // is NULL.
                            final String _tmpVoucherCategory = _cursor.getString(2);
                            final String _tmpOperatingNumber = _cursor.getString(3);
                            final String _tmpFlightNumber = _cursor.getString(4);
                            final TripWithVoucherInfoDB _item = new TripWithVoucherInfoDB(_tmpPnr, _tmpPnrCreationDate, _tmpVoucherCategory, _tmpOperatingNumber, _tmpFlightNumber);
                            _result.add(_item);
                        }
                        TripDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    }
                    finally {
                        _cursor.close();
                        // This query runs once, so the statement is released as soon as the cursor
                        // closes. The Flowable reads keep theirs alive for re-runs.
                        _statement.release();
                    }
                }
                finally {
                    TripDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Blocking insert on the calling thread. assertNotSuspendingTransaction makes Room fail fast
     * if it is called inside a suspending transaction. The method returns the new row id. Under
     * INSERT OR IGNORE a conflicting row is not inserted, and Android then reports -1 instead of
     * an id.
     */
    @Override
    public long insertTrip(final TripDB trip) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long rowId = this.insertionAdapter.insertAndReturnId(trip);
            this.database.setTransactionSuccessful();
            return rowId;
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Adds to each list in the map the bounds whose tripPnr equals that list's key, each bound
     * already carrying its flight bookings. The caller must pre-fill the map with the wanted keys.
     * Rows are only ever added, so a key with no matching bound keeps its empty list. The method
     * expects to run inside the caller's transaction.
     */
    private void populateBounds(final ArrayMap<String, ArrayList<BoundWithFlightBookings>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are fetched in batches to stay below SQLite's bind-parameter limit.
        if (_map.size() > 999) {
            // For 2,500 keys, RelationUtil splits the work and re-enters this method with smaller
            // maps over the same keys. Each smaller map passes the size check and gets its own IN
            // query.
            RelationUtil.recursiveFetchArrayMap(_map, true, new Function1<ArrayMap<String, ArrayList<BoundWithFlightBookings>>, Unit>() {
                @Override
                public Unit invoke(final ArrayMap<String, ArrayList<BoundWithFlightBookings>> map) {
                    TripDaoImpl.this.populateBounds(map);
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        final StringBuilder stringBuilder = StringUtil.newStringBuilder();
        // The positional reads below follow this column list, from 0 for id to 16 for
        // fastlane_isFreeOfCharge. Inserting or moving a column shifts every later index.
        stringBuilder.append("SELECT `id`,`tripPnr`,`duration`,`sequence`,`isGroupBooking`,`irregOptions`,`bravoLioReportingAvailable`,`cateringPreorder`,`reservationExpiryDateTime`,`isReservationConfirmationImpossibleDueToIrregularity`,`isEligibleForUpgrade`,`isBaggageDelayed`,`airportrUrl`,`mbpDcsRecordLocator`,`co2Compensation`,`fastlane_url`,`fastlane_isFreeOfCharge` FROM `Bound` WHERE `tripPnr` IN (");
        final int _inputSize = _map.keySet().size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        final Set<String> _keys = _map.keySet();
        for (final String _item : _keys) {
            _stmt.bindString(_argIndex, _item);
            ++_argIndex;
        }
        // true is passed here and in the other loaders that walk their cursor twice, once for
        // child keys and once for rows. The single-pass leaf loaders pass false.
        final Cursor _cursor = DBUtil.query(this.database, _stmt, true, null);
        try {
            // If the result has no tripPnr column, the method returns with every list still empty.
            // The finally block still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tripPnr");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Collect the relation keys first so the related rows can be loaded with one query.
            final ArrayMap<String, ArrayList<FlightBookingWithDetails>> _collectionFlightBookings = new ArrayMap<String, ArrayList<FlightBookingWithDetails>>();
            while (_cursor.moveToNext()) {
                // Column 0 is the bound id, which keys the flight bookings. Each distinct id gets
                // one empty list, so loadFlightBookings can fill all of them with a single query.
                final String _key2 = _cursor.getString(0);
                if (!_collectionFlightBookings.containsKey(_key2)) {
                    _collectionFlightBookings.put(_key2, new ArrayList<FlightBookingWithDetails>());
                }
            }
            _cursor.moveToPosition(-1);
            this.loadFlightBookings(_collectionFlightBookings);
            while (_cursor.moveToNext()) {
                final String _tmpTripPnr = _cursor.getString(_itemKeyIndex);
                // Rows whose tripPnr is not a requested key are skipped, so only the lists the
                // caller asked for are touched.
                final ArrayList<BoundWithFlightBookings> _tmpRelationCollection = _map.get(_tmpTripPnr);
                if (_tmpRelationCollection == null) {
                    continue;
                }
                final String _tmpId = _cursor.getString(0);
                final String _tmpTripPnr2 = _cursor.getString(1);
                String _tmp2;
                if (_cursor.isNull(2)) {
                    _tmp2 = null;
                }
                else {
                    _tmp2 = _cursor.getString(2);
                }
                // Duration is required: a parse that yields null throws and aborts the whole read.
                // reservationExpiryDateTime, parsed below, may stay null.
                final Period _tmpDuration = PeriodConverter.parsePeriod(_tmp2);
                if (_tmpDuration == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.joda.time.Period', but it was NULL.");
                }
                // Booleans are stored as integers. 0 reads as false, and any other value, for
                // example 1 or 2, reads as true. The same rule applies to every boolean column
                // read in this class.
                final boolean _tmpIsGroupBooking = _cursor.getInt(4) != 0;
                String _tmpIrregOptions;
                if (_cursor.isNull(5)) {
                    _tmpIrregOptions = null;
                }
                else {
                    _tmpIrregOptions = _cursor.getString(5);
                }
                final boolean _tmpBravoLioReportingAvailable = _cursor.getInt(6) != 0;
                String _tmpCateringPreorder;
                if (_cursor.isNull(7)) {
                    _tmpCateringPreorder = null;
                }
                else {
                    _tmpCateringPreorder = _cursor.getString(7);
                }
                String _tmp3;
                if (_cursor.isNull(8)) {
                    _tmp3 = null;
                }
                else {
                    _tmp3 = _cursor.getString(8);
                }
                final DateTime _tmpReservationExpiryDateTime = DateTimeConverter.parseDateTime2(_tmp3);
                final boolean _tmpIsReservationConfirmationImpossibleDueToIrregularity = _cursor.getInt(9) != 0;
                final boolean _tmpIsEligibleForUpgrade = _cursor.getInt(10) != 0;
                final boolean _tmpIsBaggageDelayed = _cursor.getInt(11) != 0;
                String _tmpAirportrUrl;
                if (_cursor.isNull(12)) {
                    _tmpAirportrUrl = null;
                }
                else {
                    _tmpAirportrUrl = _cursor.getString(12);
                }
                String _tmpMbpDcsRecordLocator;
                if (_cursor.isNull(13)) {
                    _tmpMbpDcsRecordLocator = null;
                }
                else {
                    _tmpMbpDcsRecordLocator = _cursor.getString(13);
                }
                // co2Compensation has no null branch. The raw string goes straight to
                // toEligibilityStatus, which throws for NULL and for any text other than its three
                // names.
                final Co2CompensationStatus _tmpCo2Compensation = this.toEligibilityStatus(_cursor.getString(14));
                FastLaneDB _tmpFastLane;
                // The embedded fast-lane value is null only when both of its columns are NULL. A
                // url of NULL with a flag of 1 still produces a FastLaneDB, with a null url and
                // true.
                if (_cursor.isNull(15) && _cursor.isNull(16)) {
                    _tmpFastLane = null;
                }
                else {
                    final String _tmpUrl = _cursor.getString(15);
                    final boolean _tmpIsFreeOfCharge = _cursor.getInt(16) != 0;
                    _tmpFastLane = new FastLaneDB(_tmpUrl, _tmpIsFreeOfCharge);
                }
                final Bound _item2 = new Bound(_tmpId, _tmpTripPnr2, _tmpDuration, _tmpIsGroupBooking, _tmpIrregOptions, _tmpFastLane, _tmpBravoLioReportingAvailable, _tmpCateringPreorder, _tmpReservationExpiryDateTime, _tmpIsReservationConfirmationImpossibleDueToIrregularity, _tmpIsEligibleForUpgrade, _tmpIsBaggageDelayed, _tmpAirportrUrl, _tmpMbpDcsRecordLocator, _tmpCo2Compensation);
                // sequence is not a constructor argument, so it is set afterwards from column 3.
                _item2.setSequence(_cursor.getInt(3));
                // Uses the bound id from column 0 again to fetch the list that loadFlightBookings
                // filled. The first pass entered every id, so this lookup finds a list, which is
                // empty for a bound without bookings.
                final ArrayList<FlightBookingWithDetails> _tmpFlightBookingsCollection = _collectionFlightBookings.get(_cursor.getString(0));
                final BoundWithFlightBookings _item3 = new BoundWithFlightBookings(_item2, _tmpFlightBookingsCollection);
                _tmpRelationCollection.add(_item3);
            }
        }
        finally {
            _cursor.close();
        }
    }

    /**
     * Matches the stored name exactly, case included: ELIGIBLE, NOT_ELIGIBLE or PURCHASED. Any
     * other text throws IllegalArgumentException, and null makes the string switch throw
     * NullPointerException. Either one aborts the whole trip read.
     */
    private Co2CompensationStatus toEligibilityStatus(final String value) {
        switch (value) {
            case "ELIGIBLE": {
                return Co2CompensationStatus.ELIGIBLE;
            }
            case "NOT_ELIGIBLE": {
                return Co2CompensationStatus.NOT_ELIGIBLE;
            }
            case "PURCHASED": {
                return Co2CompensationStatus.PURCHASED;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
        }
    }

    /**
     * Adds to each list, keyed by bound id, the flight bookings of that bound. Each booking gets
     * its flights and its passengers, loaded by two separate queries before any booking is built.
     * The map contract and the batching are the same as in populateBounds.
     */
    private void loadFlightBookings(final ArrayMap<String, ArrayList<FlightBookingWithDetails>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, new Function1<ArrayMap<String, ArrayList<FlightBookingWithDetails>>, Unit>() {
                @Override
                public Unit invoke(final ArrayMap<String, ArrayList<FlightBookingWithDetails>> map) {
                    TripDaoImpl.this.loadFlightBookings(map);
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        final StringBuilder stringBuilder = StringUtil.newStringBuilder();
        // Positional reads follow this list: 0 boundId, 1 flightId, 11 the booking id, and 12 and
        // 13 the transfer fields. The nullable columns in between are read one by one.
        stringBuilder.append("SELECT `boundId`,`flightId`,`pnrStatus`,`ixbeRioLocationDict`,`ixbeRioClosingDate`,`calteVio`,`calteVioUrl`,`calteVioTeaser`,`rensaLixAirline`,`amadeusFlightId`,`voucherCategory`,`id`,`transfer_walkingTime`,`transfer_status` FROM `FlightBooking` WHERE `boundId` IN (");
        final int _inputSize = _map.keySet().size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        final Set<String> _keys = _map.keySet();
        for (final String _item : _keys) {
            _stmt.bindString(_argIndex, _item);
            ++_argIndex;
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "boundId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final ArrayMap<String, HashSet<FlightWithDetails>> _collectionFlight = new ArrayMap<String, HashSet<FlightWithDetails>>();
            final ArrayMap<String, ArrayList<PassengerWithBaggage>> _collectionPassenger = new ArrayMap<String, ArrayList<PassengerWithBaggage>>();
            while (_cursor.moveToNext()) {
                // Each row contributes two keys: its flightId for the flight query and its own
                // booking id, in column 11, for the passenger query. Two bookings on the same
                // flight share one flight set, so that flight is queried only once.
                final String _key2 = _cursor.getString(1);
                if (!_collectionFlight.containsKey(_key2)) {
                    _collectionFlight.put(_key2, new HashSet<FlightWithDetails>());
                }
                final String _key3 = _cursor.getString(11);
                if (!_collectionPassenger.containsKey(_key3)) {
                    _collectionPassenger.put(_key3, new ArrayList<PassengerWithBaggage>());
                }
            }
            _cursor.moveToPosition(-1);
            // The two loaders fill separate maps and neither reads the other's results. Both must
            // finish before the second pass reads the collections they fill.
            this.loadFlights(_collectionFlight);
            this.loadPassengers(_collectionPassenger);
            while (_cursor.moveToNext()) {
                final String _tmpBoundId = _cursor.getString(_itemKeyIndex);
                final ArrayList<FlightBookingWithDetails> _tmpRelationCollection = _map.get(_tmpBoundId);
                if (_tmpRelationCollection == null) {
                    continue;
                }
                final String _tmpBoundId2 = _cursor.getString(0);
                final String _tmpFlightId = _cursor.getString(1);
                // pnrStatus goes to its converter without a null check, so the handling of a NULL
                // column is left to PnrStatusConverter.
                final TicketStatus _tmpPnrStatus = PnrStatusConverter.fromPnrStatusCode(_cursor.getString(2));
                String _tmpIxbeRioLocationDict;
                if (_cursor.isNull(3)) {
                    _tmpIxbeRioLocationDict = null;
                }
                else {
                    _tmpIxbeRioLocationDict = _cursor.getString(3);
                }
                String _tmp4;
                if (_cursor.isNull(4)) {
                    _tmp4 = null;
                }
                else {
                    _tmp4 = _cursor.getString(4);
                }
                final DateTime _tmpIxbeRioClosingDate = DateTimeConverter.parseDateTime2(_tmp4);
                String _tmpCalteVio;
                if (_cursor.isNull(5)) {
                    _tmpCalteVio = null;
                }
                else {
                    _tmpCalteVio = _cursor.getString(5);
                }
                String _tmpCalteVioUrl;
                if (_cursor.isNull(6)) {
                    _tmpCalteVioUrl = null;
                }
                else {
                    _tmpCalteVioUrl = _cursor.getString(6);
                }
                String _tmpCalteVioTeaser;
                if (_cursor.isNull(7)) {
                    _tmpCalteVioTeaser = null;
                }
                else {
                    _tmpCalteVioTeaser = _cursor.getString(7);
                }
                String _tmpRensaLixAirline;
                if (_cursor.isNull(8)) {
                    _tmpRensaLixAirline = null;
                }
                else {
                    _tmpRensaLixAirline = _cursor.getString(8);
                }
                final String _tmpAmadeusFlightId = _cursor.getString(9);
                String _tmpVoucherCategory;
                if (_cursor.isNull(10)) {
                    _tmpVoucherCategory = null;
                }
                else {
                    _tmpVoucherCategory = _cursor.getString(10);
                }
                TransferDB _tmpNestedWalkingTime;
                // The transfer value is null only when walkingTime and status are both NULL. With
                // a walkingTime of 7 and a NULL status, the status converter receives null, and
                // the read throws if it returns null.
                if (_cursor.isNull(12) && _cursor.isNull(13)) {
                    _tmpNestedWalkingTime = null;
                }
                else {
                    Integer _tmpNestedWalkingTime2;
                    if (_cursor.isNull(12)) {
                        _tmpNestedWalkingTime2 = null;
                    }
                    else {
                        _tmpNestedWalkingTime2 = _cursor.getInt(12);
                    }
                    final TransferStatus _tmpStatus = StatusConverter.fromStatusString(_cursor.isNull(13) ? null : _cursor.getString(13));
                    if (_tmpStatus == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.ixlelia.lhgroupapp.domain.entity.flightbooking.transfer.TransferStatus', but it was NULL.");
                    }
                    _tmpNestedWalkingTime = new TransferDB(_tmpNestedWalkingTime2, _tmpStatus);
                }
                final FlightBooking _tmpFlightBooking = new FlightBooking(_tmpBoundId2, _tmpFlightId, _tmpPnrStatus, _tmpIxbeRioLocationDict, _tmpIxbeRioClosingDate, _tmpCalteVio, _tmpCalteVioUrl, _tmpCalteVioTeaser, _tmpRensaLixAirline, _tmpNestedWalkingTime, _tmpAmadeusFlightId, _tmpVoucherCategory);
                // The booking id is set through a setter from column 11. This is the same value
                // that keyed the passenger map in the first pass, so the passenger lookup below
                // finds the list filled for this booking.
                _tmpFlightBooking.setId(_cursor.getString(11));
                // Flights come back as a set keyed by flightId. When no Flight row matches, the
                // set stays empty rather than null.
                final HashSet<FlightWithDetails> _tmpFlightCollection = _collectionFlight.get(_cursor.getString(1));
                final ArrayList<PassengerWithBaggage> _tmpPassengersCollection = _collectionPassenger.get(_cursor.getString(11));
                final FlightBookingWithDetails _item2 = new FlightBookingWithDetails(_tmpFlightBooking, _tmpFlightCollection, _tmpPassengersCollection);
                _tmpRelationCollection.add(_item2);
            }
        }
        finally {
            _cursor.close();
        }
    }

    /**
     * Adds to each set, keyed by flight id, that flight together with its carrier, operating and
     * wet-lease airlines, its aircraft, and its departure and arrival airports. One pass collects
     * keys for six child maps, six loader calls fill them, and a second pass builds the flights.
     * The map contract and the batching are the same as in the other loaders.
     */
    private void loadFlights(final ArrayMap<String, HashSet<FlightWithDetails>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, new Function1<ArrayMap<String, HashSet<FlightWithDetails>>, Unit>() {
                @Override
                public Unit invoke(final ArrayMap<String, HashSet<FlightWithDetails>> map) {
                    TripDaoImpl.this.loadFlights(map);
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        final StringBuilder stringBuilder = StringUtil.newStringBuilder();
        // Positions run 0 to 22 for the plain flight columns ending with id, 23 to 28 for the
        // departure block and 29 to 34 for the arrival block. The airport keys are read from 26
        // and 32.
        stringBuilder.append("SELECT `number`,`date`,`duration`,`overallStatus`,`irregStatus`,`airlineIataCode`,`operatingAirlineIataCode`,`wetleaseAirlineIataCode`,`operatingNumber`,`aircraftModelName`,`updateTime`,`boardingTime`,`displayBoardingTime`,`disclaimer`,`processStatus`,`irregLinkId`,`previousFlightOperatingAirline`,`previousFlightOperatingNumber`,`previousFlightDate`,`onboardWifiUrl`,`inflightEntertainmentUrl`,`baggageBelt`,`id`,`departure_scheduledTime`,`departure_bestTime`,`departure_status`,`departure_airportIataCode`,`departure_terminal`,`departure_gate`,`arrival_scheduledTime`,`arrival_bestTime`,`arrival_status`,`arrival_airportIataCode`,`arrival_terminal`,`arrival_gate` FROM `Flight` WHERE `id` IN (");
        final int _inputSize = _map.keySet().size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        final Set<String> _keys = _map.keySet();
        for (final String _item : _keys) {
            _stmt.bindString(_argIndex, _item);
            ++_argIndex;
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final ArrayMap<String, HashSet<AirlineDB>> _collectionCarrier = new ArrayMap<String, HashSet<AirlineDB>>();
            final ArrayMap<String, HashSet<AirlineDB>> _collectionOperator = new ArrayMap<String, HashSet<AirlineDB>>();
            final ArrayMap<String, HashSet<AirlineDB>> _collectionWetlease = new ArrayMap<String, HashSet<AirlineDB>>();
            final ArrayMap<String, HashSet<AircraftDB>> _collectionAircraft = new ArrayMap<String, HashSet<AircraftDB>>();
            final ArrayMap<String, HashSet<AirportDB>> _collectionDeparture = new ArrayMap<String, HashSet<AirportDB>>();
            final ArrayMap<String, HashSet<AirportDB>> _collectionArrival = new ArrayMap<String, HashSet<AirportDB>>();
            while (_cursor.moveToNext()) {
                final String _key2 = _cursor.getString(5);
                if (!_collectionCarrier.containsKey(_key2)) {
                    _collectionCarrier.put(_key2, new HashSet<AirlineDB>());
                }
                final String _key3 = _cursor.getString(6);
                if (!_collectionOperator.containsKey(_key3)) {
                    _collectionOperator.put(_key3, new HashSet<AirlineDB>());
                }
                // The wet-lease airline in column 7 and the aircraft model in column 9 are
                // nullable. A NULL there adds no key. The other four keys are always entered, and
                // a key shared by two flights is entered once.
                String _key4 = null;
                if (!_cursor.isNull(7)) {
                    _key4 = _cursor.getString(7);
                }
                if (_key4 != null) {
                    if (!_collectionWetlease.containsKey(_key4)) {
                        _collectionWetlease.put(_key4, new HashSet<AirlineDB>());
                    }
                }
                String _key5 = null;
                if (!_cursor.isNull(9)) {
                    _key5 = _cursor.getString(9);
                }
                if (_key5 != null) {
                    if (!_collectionAircraft.containsKey(_key5)) {
                        _collectionAircraft.put(_key5, new HashSet<AircraftDB>());
                    }
                }
                final String _key6 = _cursor.getString(26);
                if (!_collectionDeparture.containsKey(_key6)) {
                    _collectionDeparture.put(_key6, new HashSet<AirportDB>());
                }
                final String _key7 = _cursor.getString(32);
                if (!_collectionArrival.containsKey(_key7)) {
                    _collectionArrival.put(_key7, new HashSet<AirportDB>());
                }
            }
            _cursor.moveToPosition(-1);
            // Carrier, operating and wet-lease airlines use separate maps, so an airline that
            // fills two roles is queried once for each role. Each call fills only the sets held in
            // its own map.
            this.loadAirlines(_collectionCarrier);
            this.loadAirlines(_collectionOperator);
            this.loadAirlines(_collectionWetlease);
            this.loadAircrafts(_collectionAircraft);
            this.loadAirports(_collectionDeparture);
            this.loadAirports(_collectionArrival);
            while (_cursor.moveToNext()) {
                final String _tmpId = _cursor.getString(_itemKeyIndex);
                final HashSet<FlightWithDetails> _tmpRelationCollection = _map.get(_tmpId);
                if (_tmpRelationCollection == null) {
                    continue;
                }
                // The scheduled departure time is required, and the read throws when it parses to
                // null. The best time and the status may stay null.
                final DateTime _tmpDepartureTime = DateTimeConverter.parseDateTime2(_cursor.isNull(23) ? null : _cursor.getString(23));
                if (_tmpDepartureTime == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                }
                final DateTime _tmpDepartureBestTime = DateTimeConverter.parseDateTime2(_cursor.isNull(24) ? null : _cursor.getString(24));
                final FlightPunctuality _tmpDepartureStatus = FlightStatusConverter.fromFlightStatusCode(_cursor.isNull(25) ? null : _cursor.getString(25));
                final String _tmpDepartureAirportIataCode = _cursor.getString(26);
                String _tmpDepartureTerminal;
                if (_cursor.isNull(27)) {
                    _tmpDepartureTerminal = null;
                }
                else {
                    _tmpDepartureTerminal = _cursor.getString(27);
                }
                String _tmpDepartureGate;
                if (_cursor.isNull(28)) {
                    _tmpDepartureGate = null;
                }
                else {
                    _tmpDepartureGate = _cursor.getString(28);
                }
                // The six flattened departure columns are rebuilt into one FlightEventDB. Arrival
                // is rebuilt the same way from columns 29 to 34.
                final FlightEventDB _tmpDeparture = new FlightEventDB(_tmpDepartureTime, _tmpDepartureBestTime, _tmpDepartureStatus, _tmpDepartureAirportIataCode, _tmpDepartureTerminal, _tmpDepartureGate);
                final DateTime _tmpArrivalTime = DateTimeConverter.parseDateTime2(_cursor.isNull(29) ? null : _cursor.getString(29));
                // As with departure, a null scheduled arrival time throws and aborts the whole
                // read.
                if (_tmpArrivalTime == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                }
                final DateTime _tmpArrivalBestTime = DateTimeConverter.parseDateTime2(_cursor.isNull(30) ? null : _cursor.getString(30));
                final FlightPunctuality _tmpArrivalStatus = FlightStatusConverter.fromFlightStatusCode(_cursor.isNull(31) ? null : _cursor.getString(31));
                final String _tmpArrivalAirportIataCode = _cursor.getString(32);
                String _tmpArrivalTerminal;
                if (_cursor.isNull(33)) {
                    _tmpArrivalTerminal = null;
                }
                else {
                    _tmpArrivalTerminal = _cursor.getString(33);
                }
                String _tmpArrivalGate;
                if (_cursor.isNull(34)) {
                    _tmpArrivalGate = null;
                }
                else {
                    _tmpArrivalGate = _cursor.getString(34);
                }
                final FlightEventDB _tmpArrival = new FlightEventDB(_tmpArrivalTime, _tmpArrivalBestTime, _tmpArrivalStatus, _tmpArrivalAirportIataCode, _tmpArrivalTerminal, _tmpArrivalGate);
                // Flight is filled through setters, one per column. Departure and arrival are
                // attached last.
                final Flight _tmpFlight = new Flight();
                _tmpFlight.setNumber(_cursor.getString(0));
                // The date column is read as a long and passed to fromEpochSeconds. A NULL column
                // passes null, and the read throws if the result is null. previousFlightDate, by
                // contrast, may stay null.
                final LocalDate _tmpDate = LocalDateConverter.fromEpochSeconds(_cursor.isNull(1) ? null : Long.valueOf(_cursor.getLong(1)));
                if (_tmpDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.joda.time.LocalDate', but it was NULL.");
                }
                _tmpFlight.setDate(_tmpDate);
                // The flight duration is required, just like the bound duration in populateBounds.
                final Period _tmpDuration = PeriodConverter.parsePeriod(_cursor.isNull(2) ? null : _cursor.getString(2));
                if (_tmpDuration == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.joda.time.Period', but it was NULL.");
                }
                _tmpFlight.setDuration(_tmpDuration);
                _tmpFlight.setOverallStatus(FlightStatusConverter.fromFlightStatusCode(_cursor.isNull(3) ? null : _cursor.getString(3)));
                _tmpFlight.setIrregStatus(IrregularStatusConverter.fromIrregularStatusCode(_cursor.isNull(4) ? null : _cursor.getString(4)));
                _tmpFlight.setAirlineIataCode(_cursor.getString(5));
                _tmpFlight.setOperatingAirlineIataCode(_cursor.getString(6));
                _tmpFlight.setWetleaseAirlineIataCode(_cursor.isNull(7) ? null : _cursor.getString(7));
                _tmpFlight.setOperatingNumber(_cursor.getString(8));
                _tmpFlight.setAircraftModelName(_cursor.isNull(9) ? null : _cursor.getString(9));
                _tmpFlight.setUpdateTime(DateTimeConverter.parseDateTime2(_cursor.isNull(10) ? null : _cursor.getString(10)));
                _tmpFlight.setBoardingTime(DateTimeConverter.parseDateTime2(_cursor.isNull(11) ? null : _cursor.getString(11)));
                _tmpFlight.setDisplayBoardingTime(LocalDateTimeConverter.parseLocalDateTime(_cursor.isNull(12) ? null : _cursor.getString(12)));
                // disclaimer is a nullable Boolean. NULL stays null, 0 becomes false, and any
                // other integer, such as 2, becomes true.
                final Integer _tmpDisclaimerValue = _cursor.isNull(13) ? null : Integer.valueOf(_cursor.getInt(13));
                final Boolean _tmpDisclaimer = _tmpDisclaimerValue == null ? null : Boolean.valueOf(_tmpDisclaimerValue.intValue() != 0);
                _tmpFlight.setDisclaimer(_tmpDisclaimer);
                // processStatus is stored as an integer code. Only a non-null code reaches
                // ProcessStatusConverter, so a NULL column keeps the status null.
                final Integer _tmpProcessStatusCode = _cursor.isNull(14) ? null : Integer.valueOf(_cursor.getInt(14));
                FlightEventType _tmpProcessStatus;
                if (_tmpProcessStatusCode == null) {
                    _tmpProcessStatus = null;
                }
                else {
                    _tmpProcessStatus = ProcessStatusConverter.INSTANCE.fromProcessStatusCode(_tmpProcessStatusCode);
                }
                _tmpFlight.setProcessStatus(_tmpProcessStatus);
                _tmpFlight.setIrregLinkId(_cursor.isNull(15) ? null : Integer.valueOf(_cursor.getInt(15)));
                _tmpFlight.setPreviousFlightOperatingAirline(_cursor.isNull(16) ? null : _cursor.getString(16));
                _tmpFlight.setPreviousFlightOperatingNumber(_cursor.isNull(17) ? null : _cursor.getString(17));
                _tmpFlight.setPreviousFlightDate(LocalDateConverter.fromEpochSeconds(_cursor.isNull(18) ? null : Long.valueOf(_cursor.getLong(18))));
                _tmpFlight.setOnboardWifiUrl(_cursor.isNull(19) ? null : _cursor.getString(19));
                _tmpFlight.setInflightEntertainmentUrl(_cursor.isNull(20) ? null : _cursor.getString(20));
                _tmpFlight.setBaggageBelt(_cursor.isNull(21) ? null : _cursor.getString(21));
                _tmpFlight.setId(_cursor.getString(22));
                _tmpFlight.setDeparture(_tmpDeparture);
                _tmpFlight.setArrival(_tmpArrival);
                final HashSet<AirlineDB> _tmpCarrierCollection = _collectionCarrier.get(_cursor.getString(5));
                final HashSet<AirlineDB> _tmpOperatingCollection = _collectionOperator.get(_cursor.getString(6));
                String _tmpWetleaseKey;
                if (_cursor.isNull(7)) {
                    _tmpWetleaseKey = null;
                }
                else {
                    _tmpWetleaseKey = _cursor.getString(7);
                }
                // A flight without a wet-lease code gets a new empty set, because no map key was
                // entered for it. The aircraft set below follows the same rule.
                final HashSet<AirlineDB> _tmpWetleaseCollection = _tmpWetleaseKey != null ? _collectionWetlease.get(_tmpWetleaseKey) : new HashSet<AirlineDB>();
                String _tmpAircraftKey;
                if (_cursor.isNull(9)) {
                    _tmpAircraftKey = null;
                }
                else {
                    _tmpAircraftKey = _cursor.getString(9);
                }
                final HashSet<AircraftDB> _tmpAircraftCollection = _tmpAircraftKey != null ? _collectionAircraft.get(_tmpAircraftKey) : new HashSet<AircraftDB>();
                final HashSet<AirportDB> _tmpDepartureCollection = _collectionDeparture.get(_cursor.getString(26));
                final HashSet<AirportDB> _tmpArrivalCollection = _collectionArrival.get(_cursor.getString(32));
                // The collections passed here are the ones filled above. A missing Airline,
                // Aircraft or Airport row leaves its set empty instead of failing the read.
                final FlightWithDetails _item2 = new FlightWithDetails(_tmpFlight, _tmpCarrierCollection, _tmpOperatingCollection, _tmpWetleaseCollection, _tmpAircraftCollection, _tmpDepartureCollection, _tmpArrivalCollection);
                _tmpRelationCollection.add(_item2);
            }
        }
        finally {
            _cursor.close();
        }
    }

    /**
     * Adds to each list, keyed by flight booking id, that booking's passengers. Each passenger
     * carries baggage, loaded by passenger id in one query. The map contract and the batching are
     * the same as in the other loaders.
     */
    private void loadPassengers(final ArrayMap<String, ArrayList<PassengerWithBaggage>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, new Function1<ArrayMap<String, ArrayList<PassengerWithBaggage>>, Unit>() {
                @Override
                public Unit invoke(final ArrayMap<String, ArrayList<PassengerWithBaggage>> map) {
                    TripDaoImpl.this.loadPassengers(map);
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        final StringBuilder stringBuilder = StringUtil.newStringBuilder();
        // Position 0 is flightBookingId and position 15 is the passenger id. The passenger id
        // serves both as the baggage key and as the id set on each Passenger.
        stringBuilder.append("SELECT `flightBookingId`,`title`,`firstName`,`lastName`,`ticketNumber`,`seat`,`didCheckIn`,`boardingGroup`,`mbpPrintChannel`,`membershipStatus`,`bookingClassCode`,`bookingClassName`,`ongoingBookingClassUpgradeCode`,`ongoingBookingClassUpgradeName`,`membershipStatusForFlight`,`id` FROM `Passenger` WHERE `flightBookingId` IN (");
        final int _inputSize = _map.keySet().size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        final Set<String> _keys = _map.keySet();
        for (final String _item : _keys) {
            _stmt.bindString(_argIndex, _item);
            ++_argIndex;
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "flightBookingId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final ArrayMap<String, ArrayList<BaggageDb>> _collectionBaggage = new ArrayMap<String, ArrayList<BaggageDb>>();
            while (_cursor.moveToNext()) {
                // Collects every passenger id so that loadBaggage can fetch all of their baggage
                // in one query before any Passenger is built.
                final String _key2 = _cursor.getString(15);
                if (!_collectionBaggage.containsKey(_key2)) {
                    _collectionBaggage.put(_key2, new ArrayList<BaggageDb>());
                }
            }
            _cursor.moveToPosition(-1);
            this.loadBaggage(_collectionBaggage);
            while (_cursor.moveToNext()) {
                final String _tmpFlightBookingId = _cursor.getString(_itemKeyIndex);
                final ArrayList<PassengerWithBaggage> _tmpRelationCollection = _map.get(_tmpFlightBookingId);
                if (_tmpRelationCollection == null) {
                    continue;
                }
                final String _tmpFlightBookingId2 = _cursor.getString(0);
                String _tmpTitle;
                if (_cursor.isNull(1)) {
                    _tmpTitle = null;
                }
                else {
                    _tmpTitle = _cursor.getString(1);
                }
                final String _tmpFirstName = _cursor.getString(2);
                final String _tmpLastName = _cursor.getString(3);
                String _tmpTicketNumber;
                if (_cursor.isNull(4)) {
                    _tmpTicketNumber = null;
                }
                else {
                    _tmpTicketNumber = _cursor.getString(4);
                }
                String _tmpSeat;
                if (_cursor.isNull(5)) {
                    _tmpSeat = null;
                }
                else {
                    _tmpSeat = _cursor.getString(5);
                }
                final boolean _tmpDidCheckIn = _cursor.getInt(6) != 0;
                String _tmpBoardingGroup;
                if (_cursor.isNull(7)) {
                    _tmpBoardingGroup = null;
                }
                else {
                    _tmpBoardingGroup = _cursor.getString(7);
                }
                // mbpPrintChannel is read without a null check and mapped by
                // EnumDefaultNoneConverter. Both membership columns must hold one of the six names
                // that toMembershipStatus knows, or the read throws.
                final MbpPrintChannel _tmpMbpPrintChannel = EnumDefaultNoneConverter.fromName(_cursor.getString(8));
                final MembershipStatus _tmpMembershipStatus = this.toMembershipStatus(_cursor.getString(9));
                String _tmpBookingClassCode;
                if (_cursor.isNull(10)) {
                    _tmpBookingClassCode = null;
                }
                else {
                    _tmpBookingClassCode = _cursor.getString(10);
                }
                String _tmpBookingClassName;
                if (_cursor.isNull(11)) {
                    _tmpBookingClassName = null;
                }
                else {
                    _tmpBookingClassName = _cursor.getString(11);
                }
                String _tmpOngoingBookingClassUpgradeCode;
                if (_cursor.isNull(12)) {
                    _tmpOngoingBookingClassUpgradeCode = null;
                }
                else {
                    _tmpOngoingBookingClassUpgradeCode = _cursor.getString(12);
                }
                String _tmpOngoingBookingClassUpgradeName;
                if (_cursor.isNull(13)) {
                    _tmpOngoingBookingClassUpgradeName = null;
                }
                else {
                    _tmpOngoingBookingClassUpgradeName = _cursor.getString(13);
                }
                final MembershipStatus _tmpMembershipStatusForFlight = this.toMembershipStatus(_cursor.getString(14));
                final Passenger _tmpPassenger = new Passenger(_tmpFlightBookingId2, _tmpTitle, _tmpFirstName, _tmpLastName, _tmpTicketNumber, _tmpSeat, _tmpDidCheckIn, _tmpBoardingGroup, _tmpMbpPrintChannel, _tmpMembershipStatus, _tmpBookingClassCode, _tmpBookingClassName, _tmpOngoingBookingClassUpgradeCode, _tmpOngoingBookingClassUpgradeName, _tmpMembershipStatusForFlight);
                // The id is set after construction, from the same column 15 that keyed the baggage
                // map.
                _tmpPassenger.setId(_cursor.getString(15));
                // Looks up the list by the passenger id from the first pass. A passenger without
                // baggage gets the empty list created there.
                final ArrayList<BaggageDb> _tmpBaggageCollection = _collectionBaggage.get(_cursor.getString(15));
                final PassengerWithBaggage _item2 = new PassengerWithBaggage(_tmpPassenger, _tmpBaggageCollection);
                _tmpRelationCollection.add(_item2);
            }
        }
        finally {
            _cursor.close();
        }
    }

    /**
     * Matches the stored text exactly, case included, against NONE, BASE, SEN, FTL, HON and INST.
     * Other text throws IllegalArgumentException, and null throws NullPointerException from the
     * string switch. Either one aborts the trip read. It is used for both membership columns of a
     * passenger.
     */
    private MembershipStatus toMembershipStatus(final String value) {
        switch (value) {
            case "NONE": {
                return MembershipStatus.NONE;
            }
            case "BASE": {
                return MembershipStatus.BASE;
            }
            case "SEN": {
                return MembershipStatus.SEN;
            }
            case "FTL": {
                return MembershipStatus.FTL;
            }
            case "HON": {
                return MembershipStatus.HON;
            }
            case "INST": {
                return MembershipStatus.INST;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
        }
    }

    /**
     * Leaf loader. It adds to each list, keyed by passenger id, that passenger's baggage rows and
     * loads nothing further, so it walks its cursor only once.
     */
    private void loadBaggage(final ArrayMap<String, ArrayList<BaggageDb>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, new Function1<ArrayMap<String, ArrayList<BaggageDb>>, Unit>() {
                @Override
                public Unit invoke(final ArrayMap<String, ArrayList<BaggageDb>> map) {
                    TripDaoImpl.this.loadBaggage(map);
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        final StringBuilder stringBuilder = StringUtil.newStringBuilder();
        // Besides id and passengerId, every column is nullable text and is copied as it is, weight
        // included, with no parsing or conversion.
        stringBuilder.append("SELECT `id`,`passengerId`,`legStatus`,`currentStatus`,`currentFlightNumber`,`currentDestinationAirport`,`weight`,`unitQualifier` FROM `Baggage` WHERE `passengerId` IN (");
        final int _inputSize = _map.keySet().size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        final Set<String> _keys = _map.keySet();
        for (final String _item : _keys) {
            _stmt.bindString(_argIndex, _item);
            ++_argIndex;
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            // The key column is found by name and the other columns by position, from 0 for id to
            // 7 for unitQualifier.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "passengerId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<BaggageDb> _tmpRelationCollection = _map.get(_tmpKey);
                // Rows for passenger ids that are not in this map are skipped. Each matching row
                // is appended in cursor order.
                if (_tmpRelationCollection == null) {
                    continue;
                }
                final String _tmpId = _cursor.getString(0);
                final String _tmpPassengerId = _cursor.getString(1);
                String _tmpLegStatus;
                if (_cursor.isNull(2)) {
                    _tmpLegStatus = null;
                }
                else {
                    _tmpLegStatus = _cursor.getString(2);
                }
                String _tmpCurrentStatus;
                if (_cursor.isNull(3)) {
                    _tmpCurrentStatus = null;
                }
                else {
                    _tmpCurrentStatus = _cursor.getString(3);
                }
                String _tmpCurrentFlightNumber;
                if (_cursor.isNull(4)) {
                    _tmpCurrentFlightNumber = null;
                }
                else {
                    _tmpCurrentFlightNumber = _cursor.getString(4);
                }
                String _tmpCurrentDestinationAirport;
                if (_cursor.isNull(5)) {
                    _tmpCurrentDestinationAirport = null;
                }
                else {
                    _tmpCurrentDestinationAirport = _cursor.getString(5);
                }
                String _tmpWeight;
                if (_cursor.isNull(6)) {
                    _tmpWeight = null;
                }
                else {
                    _tmpWeight = _cursor.getString(6);
                }
                String _tmpUnitQualifier;
                if (_cursor.isNull(7)) {
                    _tmpUnitQualifier = null;
                }
                else {
                    _tmpUnitQualifier = _cursor.getString(7);
                }
                final BaggageDb _item2 = new BaggageDb(_tmpId, _tmpPassengerId, _tmpLegStatus, _tmpCurrentStatus, _tmpCurrentFlightNumber, _tmpCurrentDestinationAirport, _tmpWeight, _tmpUnitQualifier);
                _tmpRelationCollection.add(_item2);
            }
        }
        finally {
            _cursor.close();
        }
    }

    /**
     * Leaf loader keyed by IATA code. Each row becomes an AirportDB holding a CityDB and an
     * AirportServicesDB built from flattened columns. loadFlights calls it separately for
     * departures and for arrivals, so an airport used in both roles is queried twice.
     */
    private void loadAirports(final ArrayMap<String, HashSet<AirportDB>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, new Function1<ArrayMap<String, HashSet<AirportDB>>, Unit>() {
                @Override
                public Unit invoke(final ArrayMap<String, HashSet<AirportDB>> map) {
                    TripDaoImpl.this.loadAirports(map);
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        final StringBuilder stringBuilder = StringUtil.newStringBuilder();
        // Positions are 0 iataCode, 3 and 4 latitude and longitude read as floats, 6 to 10 the
        // city fields, and 11 the security waiting flag.
        stringBuilder.append("SELECT `iataCode`,`name`,`origins`,`latitude`,`longitude`,`solleDorServices`,`cityCode`,`cityName`,`countryCode`,`countryName`,`timeZone`,`securityWaitingTimeAvailable` FROM `Airport` WHERE `iataCode` IN (");
        final int _inputSize = _map.keySet().size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        final Set<String> _keys = _map.keySet();
        for (final String _item : _keys) {
            _stmt.bindString(_argIndex, _item);
            ++_argIndex;
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "iataCode");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final HashSet<AirportDB> _tmpRelationCollection = _map.get(_tmpKey);
                if (_tmpRelationCollection == null) {
                    continue;
                }
                final String _tmpIataCode = _cursor.getString(0);
                String _tmpName;
                if (_cursor.isNull(1)) {
                    _tmpName = null;
                }
                else {
                    _tmpName = _cursor.getString(1);
                }
                String _tmpOrigins;
                if (_cursor.isNull(2)) {
                    _tmpOrigins = null;
                }
                else {
                    _tmpOrigins = _cursor.getString(2);
                }
                // A coordinate stays null when its column is NULL; it is not defaulted to 0.
                Float _tmpLatitude;
                if (_cursor.isNull(3)) {
                    _tmpLatitude = null;
                }
                else {
                    _tmpLatitude = _cursor.getFloat(3);
                }
                Float _tmpLongitude;
                if (_cursor.isNull(4)) {
                    _tmpLongitude = null;
                }
                else {
                    _tmpLongitude = _cursor.getFloat(4);
                }
                String _tmpSolleDorServices;
                if (_cursor.isNull(5)) {
                    _tmpSolleDorServices = null;
                }
                else {
                    _tmpSolleDorServices = _cursor.getString(5);
                }
                // cityCode and cityName are read without null checks, unlike the country fields
                // that follow.
                final String _tmpCode = _cursor.getString(6);
                final String _tmpName2 = _cursor.getString(7);
                String _tmpCountryCode;
                if (_cursor.isNull(8)) {
                    _tmpCountryCode = null;
                }
                else {
                    _tmpCountryCode = _cursor.getString(8);
                }
                String _tmpCountryName;
                if (_cursor.isNull(9)) {
                    _tmpCountryName = null;
                }
                else {
                    _tmpCountryName = _cursor.getString(9);
                }
                String _tmp2;
                if (_cursor.isNull(10)) {
                    _tmp2 = null;
                }
                else {
                    _tmp2 = _cursor.getString(10);
                }
                // The time zone must resolve. Whenever fromId yields null, the read throws
                // IllegalStateException and fails as a whole.
                final DateTimeZone _tmpTimeZone = DateTimeZoneConverter.fromId(_tmp2);
                if (_tmpTimeZone == null) {
                    throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTimeZone', but it was NULL.");
                }
                final CityDB _tmpCity = new CityDB(_tmpCode, _tmpName2, _tmpCountryCode, _tmpCountryName, _tmpTimeZone);
                // The security waiting flag is the only value used to build AirportServicesDB, and
                // it follows the 0-or-not rule used for booleans.
                final boolean _tmpSecurityWaitingTimeAvailable = _cursor.getInt(11) != 0;
                final AirportServicesDB _tmpServices = new AirportServicesDB(_tmpSecurityWaitingTimeAvailable);
                final AirportDB _item2 = new AirportDB(_tmpIataCode, _tmpName, _tmpCity, _tmpOrigins, _tmpLatitude, _tmpLongitude, _tmpServices, _tmpSolleDorServices);
                _tmpRelationCollection.add(_item2);
            }
        }
        finally {
            _cursor.close();
        }
    }

    /**
     * Leaf loader keyed by aircraft model name, which comes from a flight's nullable
     * aircraftModelName. Flights without a model never add a key to this map.
     */
    private void loadAircrafts(final ArrayMap<String, HashSet<AircraftDB>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, new Function1<ArrayMap<String, HashSet<AircraftDB>>, Unit>() {
                @Override
                public Unit invoke(final ArrayMap<String, HashSet<AircraftDB>> map) {
                    TripDaoImpl.this.loadAircrafts(map);
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        final StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT `modelName`,`modelCode`,`specialLivery`,`transportType` FROM `Aircraft` WHERE `modelName` IN (");
        final int _inputSize = _map.keySet().size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        final Set<String> _keys = _map.keySet();
        for (final String _item : _keys) {
            _stmt.bindString(_argIndex, _item);
            ++_argIndex;
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "modelName");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final HashSet<AircraftDB> _tmpRelationCollection = _map.get(_tmpKey);
                if (_tmpRelationCollection == null) {
                    continue;
                }
                final String _tmpModelName = _cursor.getString(0);
                String _tmpModelCode;
                if (_cursor.isNull(1)) {
                    _tmpModelCode = null;
                }
                else {
                    _tmpModelCode = _cursor.getString(1);
                }
                String _tmpSpecialLivery;
                if (_cursor.isNull(2)) {
                    _tmpSpecialLivery = null;
                }
                else {
                    _tmpSpecialLivery = _cursor.getString(2);
                }
                // transportType is mapped by ServiceEnumConverter without a null check.
                final TransportType _tmpTransportType = ServiceEnumConverter.fromName(_cursor.getString(3));
                final AircraftDB _item2 = new AircraftDB(_tmpModelName, _tmpModelCode, _tmpSpecialLivery, _tmpTransportType);
                _tmpRelationCollection.add(_item2);
            }
        }
        finally {
            _cursor.close();
        }
    }

    /**
     * Leaf loader keyed by IATA code. loadFlights calls it three times per batch, once for each
     * airline role, and each call fills only the sets held in its own map.
     */
    private void loadAirlines(final ArrayMap<String, HashSet<AirlineDB>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, new Function1<ArrayMap<String, HashSet<AirlineDB>>, Unit>() {
                @Override
                public Unit invoke(final ArrayMap<String, HashSet<AirlineDB>> map) {
                    TripDaoImpl.this.loadAirlines(map);
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        final StringBuilder stringBuilder = StringUtil.newStringBuilder();
        // Only the code and the name are read, and both go to AirlineDB as they are, without null
        // checks.
        stringBuilder.append("SELECT `iataCode`,`name` FROM `Airline` WHERE `iataCode` IN (");
        final int _inputSize = _map.keySet().size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        final Set<String> _keys = _map.keySet();
        for (final String _item : _keys) {
            _stmt.bindString(_argIndex, _item);
            ++_argIndex;
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "iataCode");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // A code with no Airline row keeps its empty set, so a flight whose airline is
                // unknown still loads.
                final HashSet<AirlineDB> _tmpRelationCollection = _map.get(_tmpKey);
                if (_tmpRelationCollection == null) {
                    continue;
                }
                final String _tmpIataCode = _cursor.getString(0);
                final String _tmpName = _cursor.getString(1);
                final AirlineDB _item2 = new AirlineDB(_tmpIataCode, _tmpName);
                _tmpRelationCollection.add(_item2);
            }
        }
        finally {
            _cursor.close();
        }
    }
}
