/*
 * Test fixtures written directly into the database over a JDBC connection from the MyBatis data
 * source. Each call opens and closes its own connection. Item and location codes get RUN appended,
 * so rows from one run do not clash with rows left by earlier runs.
 */
package id.my.berkah.rps.dpa;

import id.my.berkah.util.dao.MyBatisConnectionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/** Test rows of their own: an item and locations with unique codes, and MSISDN resources under them. */
public class Db {

	/**
	 * Up to eight digits taken from the nano clock. For example, item("XI") stores the code XI
	 * followed by those digits.
	 */
	static final String RUN = Long.toString(System.nanoTime() % 100000000L);

	static Connection connect() throws SQLException {
		return MyBatisConnectionFactory.getSqlSessionFactory().getConfiguration().getEnvironment().getDataSource().getConnection();
	}

	static int insert(String sql, Object... values) throws SQLException {
		try (Connection con = connect(); PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			ps.executeUpdate();
			ResultSet keys = ps.getGeneratedKeys();
			// Returns the first generated key, or 0 when the statement produced none.
			return keys.next() ? keys.getInt(1) : 0;
		}
	}

	static String value(String sql, Object... values) throws SQLException {
		try (Connection con = connect(); PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			ResultSet rs = ps.executeQuery();
			// Returns null when the query gives no row.
			return rs.next() ? rs.getString(1) : null;
		}
	}

	static int item(String code) throws SQLException {
		return insert("INSERT INTO item (item_code, item_desc) VALUES (?, ?)", code + RUN, "Item uji " + code);
	}

	static int location(String code) throws SQLException {
		return insert("INSERT INTO location (location_code, location_desc) VALUES (?, ?)", code + RUN, "Lokasi uji " + code);
	}

	/** count consecutive new MSISDNs (089..., 12 digits) under item, packet 1, location and status; gives the first. */
	static long resources(int count, int itemId, int locationId, int status) throws SQLException {
		// The first new MSISDN is 100 above the highest numeric msisdn, and at least 89000000100.
		// With the leading 0 this gives "089000000100", 12 digits, and the following MSISDNs count
		// upward from it.
		long first = Long.parseLong(value("SELECT GREATEST(IFNULL(MAX(CAST(msisdn AS UNSIGNED)), 0), 89000000000) + 100 FROM dpa_resource"));
		for (int i = 0; i < count; i++) {
			insert("INSERT INTO dpa_resource (msisdn, item_id, packet_id, location_id, status) VALUES (?, ?, 1, ?, ?)",
					"0" + (first + i), itemId, locationId, status);
		}
		return first;
	}
}
