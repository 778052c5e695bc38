-- master data of rps_dpa: items, packets, locations and thirty MSISDN resources
USE rps_dpa;

INSERT INTO item (item_id, item_code, item_desc) VALUES
	(1, 'SP-001', 'Starter Pack Prabayar 10K'),
	(2, 'SP-002', 'Starter Pack Prabayar 25K'),
	(3, 'SP-003', 'Starter Pack Data 50K');

INSERT INTO packet (packet_id, packet_code, packet_desc) VALUES
	(1, 'PKT-A', 'Paket Reguler'),
	(2, 'PKT-B', 'Paket Internet');

INSERT INTO location (location_id, location_code, location_desc) VALUES
	(1, 'JKT-01', 'Gudang Jakarta'),
	(2, 'BDG-01', 'Gudang Bandung'),
	(3, 'SBY-01', 'Gudang Surabaya');

INSERT INTO dpa_resource (msisdn, item_id, packet_id, location_id, status) VALUES
	('081200000000', 1, 1, 1, 2), ('081200000001', 1, 1, 1, 2), ('081200000002', 1, 1, 1, 2),
	('081200000003', 1, 1, 1, 2), ('081200000004', 1, 1, 1, 2), ('081200000005', 1, 1, 1, 2),
	('081200000006', 1, 1, 1, 2), ('081200000007', 1, 1, 1, 2), ('081200000008', 1, 1, 1, 2),
	('081200000009', 1, 1, 1, 2),
	('081200000100', 1, 1, 2, 2), ('081200000101', 1, 1, 2, 2), ('081200000102', 1, 1, 2, 2),
	('081200000103', 1, 1, 2, 2), ('081200000104', 1, 1, 2, 2),
	('081300000000', 2, 2, 1, 0), ('081300000001', 2, 2, 1, 0), ('081300000002', 2, 2, 1, 0),
	('081300000003', 2, 2, 1, 0), ('081300000004', 2, 2, 1, 0), ('081300000005', 2, 2, 1, 0),
	('081300000006', 2, 2, 1, 0), ('081300000007', 2, 2, 1, 0),
	('081300000100', 2, 2, 3, 1), ('081300000101', 2, 2, 3, 1), ('081300000102', 2, 2, 3, 1),
	('081300000103', 2, 2, 3, 1),
	('085700000000', 3, 1, 2, 3), ('085700000001', 3, 1, 2, 3), ('085700000002', 3, 1, 2, 3);
