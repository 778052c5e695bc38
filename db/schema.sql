-- rps_dpa: tables and procedures of the DPA module (MariaDB)
DROP DATABASE IF EXISTS rps_dpa;
CREATE DATABASE rps_dpa CHARACTER SET utf8mb4;
USE rps_dpa;

CREATE TABLE item (
	item_id INT AUTO_INCREMENT PRIMARY KEY,
	item_code VARCHAR(30) NOT NULL UNIQUE,
	item_desc VARCHAR(100) NOT NULL
);

CREATE TABLE packet (
	packet_id INT AUTO_INCREMENT PRIMARY KEY,
	packet_code VARCHAR(30) NOT NULL UNIQUE,
	packet_desc VARCHAR(100) NOT NULL
);

CREATE TABLE location (
	location_id INT AUTO_INCREMENT PRIMARY KEY,
	location_code VARCHAR(30) NOT NULL UNIQUE,
	location_desc VARCHAR(100) NOT NULL
);

-- status: 0 DRAFT, 1 LAR SENT, 2 AVAILABLE, 3 BOOKED, 4 USED; no location once unallocated
CREATE TABLE dpa_resource (
	resource_id INT AUTO_INCREMENT PRIMARY KEY,
	msisdn VARCHAR(20) NOT NULL UNIQUE,
	item_id INT NOT NULL REFERENCES item (item_id),
	packet_id INT NOT NULL REFERENCES packet (packet_id),
	location_id INT NULL REFERENCES location (location_id),
	status TINYINT NOT NULL DEFAULT 0
);

-- process_type: U Unallocated, R Reallocated
CREATE TABLE unallocated_hdr (
	unallocated_id INT AUTO_INCREMENT PRIMARY KEY,
	bu_id INT NOT NULL,
	unallocated_number VARCHAR(30),
	unallocated_date DATE NOT NULL,
	process_type CHAR(1) NOT NULL,
	item_id INT NOT NULL REFERENCES item (item_id),
	loc_src_id INT NOT NULL REFERENCES location (location_id),
	loc_dst_id INT NULL REFERENCES location (location_id),
	filename VARCHAR(255),
	status VARCHAR(20) NOT NULL,
	messages VARCHAR(500),
	process_by INT
);

CREATE TABLE unallocated_dtl (
	unallocated_dtl_id INT AUTO_INCREMENT PRIMARY KEY,
	unallocated_id INT NOT NULL REFERENCES unallocated_hdr (unallocated_id),
	line_no INT NOT NULL,
	block_from VARCHAR(20) NOT NULL,
	block_to VARCHAR(20) NOT NULL,
	qty INT NOT NULL
);

-- rows read from an uploaded file; upload_id ties the rows of one file together
CREATE TABLE unallocated_upload (
	upload_row_id INT AUTO_INCREMENT PRIMARY KEY,
	upload_id INT NOT NULL,
	unallocated_id INT NOT NULL,
	file_name VARCHAR(500) NOT NULL,
	row_no INT NOT NULL,
	msisdn VARCHAR(100) NOT NULL,
	user_id VARCHAR(20),
	loc_id INT
);
CREATE SEQUENCE unallocated_upload_seq;

CREATE TABLE dpa_log (
	log_id INT AUTO_INCREMENT PRIMARY KEY,
	log_time TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP,
	log_text VARCHAR(1000)
);

DELIMITER //

CREATE PROCEDURE unallocated_insert(IN p_bu_id INT, IN p_user_id INT, IN p_type CHAR(1), IN p_item_id INT,
	IN p_loc_src_id INT, IN p_loc_dst_id INT, OUT p_error INT, OUT p_message VARCHAR(500), OUT p_unallocated_id INT)
BEGIN
	IF p_type = 'R' AND p_loc_dst_id = p_loc_src_id THEN
		SET p_error = 1;
		SET p_message = 'Lokasi tujuan tidak boleh sama dengan lokasi asal';
	ELSE
		INSERT INTO unallocated_hdr (bu_id, unallocated_date, process_type, item_id, loc_src_id, loc_dst_id, status, process_by)
		VALUES (p_bu_id, CURDATE(), p_type, p_item_id, p_loc_src_id, NULLIF(p_loc_dst_id, 0), 'DRAFT', p_user_id);
		SET p_unallocated_id = LAST_INSERT_ID();
		UPDATE unallocated_hdr
		SET unallocated_number = CONCAT(p_type, 'A-', DATE_FORMAT(CURDATE(), '%Y%m'), '-', LPAD(p_unallocated_id, 5, '0'))
		WHERE unallocated_id = p_unallocated_id;
		SET p_error = 0;
		SET p_message = 'Data telah berhasil di Save';
	END IF;
END//

CREATE PROCEDURE unallocated_create_range(IN p_unallocated_id INT, IN p_msisdn_from VARCHAR(20), IN p_msisdn_to VARCHAR(20),
	IN p_loc_id INT, IN p_item_id INT, OUT p_error INT, OUT p_messages VARCHAR(500))
BEGIN
	DECLARE v_qty BIGINT;
	DECLARE v_found BIGINT;
	SET v_qty = CAST(p_msisdn_to AS SIGNED) - CAST(p_msisdn_from AS SIGNED) + 1;
	SELECT COUNT(*) INTO v_found FROM dpa_resource
	WHERE item_id = p_item_id AND location_id = p_loc_id
		AND CAST(msisdn AS SIGNED) BETWEEN CAST(p_msisdn_from AS SIGNED) AND CAST(p_msisdn_to AS SIGNED);
	IF v_qty < 1 OR v_found <> v_qty THEN
		SET p_error = 1;
		SET p_messages = CONCAT('MSISDN ', p_msisdn_from, ' s/d ', p_msisdn_to, ' tidak seluruhnya terdaftar pada item dan lokasi ini');
	ELSE
		INSERT INTO unallocated_dtl (unallocated_id, line_no, block_from, block_to, qty)
		SELECT p_unallocated_id, IFNULL(MAX(line_no), 0) + 1, p_msisdn_from, p_msisdn_to, v_qty
		FROM unallocated_dtl WHERE unallocated_id = p_unallocated_id;
		SET p_error = 0;
	END IF;
	UPDATE unallocated_hdr SET messages = p_messages, status = IF(p_error = 0, 'UPLOADED', status)
	WHERE unallocated_id = p_unallocated_id;
END//

CREATE PROCEDURE unallocated_check_file(IN p_file_name VARCHAR(255), IN p_unallocated_id INT, OUT p_error INT, OUT p_messages VARCHAR(500))
BEGIN
	DECLARE v_number VARCHAR(30);
	SELECT MAX(unallocated_number) INTO v_number FROM unallocated_hdr
	WHERE filename = p_file_name AND unallocated_id <> p_unallocated_id AND status <> 'CANCELED';
	IF v_number IS NULL THEN
		SET p_error = 0;
		SET p_messages = '-';
	ELSE
		SET p_error = 1;
		SET p_messages = CONCAT('File ', p_file_name, ' sudah digunakan pada nomor ', v_number);
	END IF;
END//

CREATE PROCEDURE unallocated_upload_row(IN p_in_upload_id INT, IN p_unallocated_id INT, IN p_file_name VARCHAR(500), IN p_rows INT,
	IN p_msisdn VARCHAR(100), IN p_user_id VARCHAR(20), IN p_loc_id INT, OUT p_out_upload_id INT, OUT p_error INT, OUT p_messages VARCHAR(500))
BEGIN
	SET p_out_upload_id = IF(p_in_upload_id = 0, NEXT VALUE FOR unallocated_upload_seq, p_in_upload_id);
	INSERT INTO unallocated_upload (upload_id, unallocated_id, file_name, row_no, msisdn, user_id, loc_id)
	VALUES (p_out_upload_id, p_unallocated_id, p_file_name, p_rows, p_msisdn, p_user_id, p_loc_id);
	SET p_error = 0;
	SET p_messages = CONCAT('Baris ', p_rows, ' tersimpan');
END//

CREATE PROCEDURE unallocated_insert_range_row(IN p_unallocated_id INT)
BEGIN
	DECLARE v_line INT;
	SELECT IFNULL(MAX(line_no), 0) INTO v_line FROM unallocated_dtl WHERE unallocated_id = p_unallocated_id;
	INSERT INTO unallocated_dtl (unallocated_id, line_no, block_from, block_to, qty)
	SELECT p_unallocated_id, v_line + ROW_NUMBER() OVER (ORDER BY upload_id, row_no), msisdn, msisdn, 1
	FROM unallocated_upload WHERE unallocated_id = p_unallocated_id;
END//

-- a refused file leaves no rows behind, so the header's rows are always those of an accepted file
CREATE PROCEDURE unallocated_upload_submit(IN p_unallocated_id INT, IN p_in_upload_id INT, IN p_loc_id INT,
	OUT p_error INT, OUT p_messages VARCHAR(500))
BEGIN
	DECLARE v_rows INT;
	DECLARE v_msisdn VARCHAR(100);
	SELECT COUNT(*) INTO v_rows FROM unallocated_upload WHERE upload_id = p_in_upload_id;
	SELECT MIN(u.msisdn) INTO v_msisdn FROM unallocated_upload u
		JOIN unallocated_hdr h ON h.unallocated_id = u.unallocated_id
	WHERE u.upload_id = p_in_upload_id AND NOT EXISTS (SELECT 1 FROM dpa_resource r
		WHERE r.msisdn = u.msisdn AND r.item_id = h.item_id AND r.location_id = p_loc_id);
	IF v_rows = 0 OR v_msisdn IS NOT NULL THEN
		SET p_error = 1;
		SET p_messages = IF(v_rows = 0, 'File tidak berisi MSISDN',
			CONCAT('MSISDN ', v_msisdn, ' tidak terdaftar pada item dan lokasi ini'));
		DELETE FROM unallocated_upload WHERE upload_id = p_in_upload_id;
		UPDATE unallocated_hdr SET status = 'UPLOAD FAILED', messages = p_messages WHERE unallocated_id = p_unallocated_id;
	ELSE
		CALL unallocated_insert_range_row(p_unallocated_id);
		UPDATE unallocated_hdr SET status = 'UPLOADED', messages = NULL,
			filename = (SELECT SUBSTRING_INDEX(MAX(file_name), '/', -1) FROM unallocated_upload WHERE upload_id = p_in_upload_id)
		WHERE unallocated_id = p_unallocated_id;
		SET p_error = 0;
		SET p_messages = '-';
	END IF;
END//

CREATE PROCEDURE unallocated_refresh_status(IN p_unallocated_id INT, OUT p_messages VARCHAR(500))
BEGIN
	SELECT IFNULL(MAX(NULLIF(messages, '')), '-') INTO p_messages FROM unallocated_hdr WHERE unallocated_id = p_unallocated_id;
END//

CREATE PROCEDURE unallocated_process(IN p_unallocated_id INT)
BEGIN
	DECLARE v_type CHAR(1);
	DECLARE v_item INT;
	DECLARE v_src INT;
	DECLARE v_dst INT;
	SELECT MAX(process_type), MAX(item_id), MAX(loc_src_id), MAX(loc_dst_id) INTO v_type, v_item, v_src, v_dst
	FROM unallocated_hdr WHERE unallocated_id = p_unallocated_id AND status = 'UPLOADED';
	IF v_type IS NOT NULL THEN
		UPDATE dpa_resource r JOIN unallocated_dtl d ON d.unallocated_id = p_unallocated_id
			AND CAST(r.msisdn AS SIGNED) BETWEEN CAST(d.block_from AS SIGNED) AND CAST(d.block_to AS SIGNED)
		SET r.location_id = IF(v_type = 'R', v_dst, NULL)
		WHERE r.item_id = v_item AND r.location_id = v_src;
		UPDATE unallocated_hdr SET status = 'PROCESSED', messages = NULL WHERE unallocated_id = p_unallocated_id;
	END IF;
END//

DELIMITER ;
