-- 省市区数据 (行政区划代码), 省的 parent_id 为 0
CREATE TABLE region (id INTEGER PRIMARY KEY, parent_id INTEGER NOT NULL, name TEXT NOT NULL);
CREATE INDEX region_parent ON region (parent_id);

INSERT INTO region (id, parent_id, name) VALUES (440000, 0, '广东省');
INSERT INTO region (id, parent_id, name) VALUES (440100, 440000, '广州市');
INSERT INTO region (id, parent_id, name) VALUES (440104, 440100, '越秀区');
INSERT INTO region (id, parent_id, name) VALUES (440105, 440100, '海珠区');
INSERT INTO region (id, parent_id, name) VALUES (440106, 440100, '天河区');
INSERT INTO region (id, parent_id, name) VALUES (440300, 440000, '深圳市');
INSERT INTO region (id, parent_id, name) VALUES (440303, 440300, '罗湖区');
INSERT INTO region (id, parent_id, name) VALUES (440304, 440300, '福田区');
INSERT INTO region (id, parent_id, name) VALUES (440305, 440300, '南山区');
INSERT INTO region (id, parent_id, name) VALUES (440400, 440000, '珠海市');
INSERT INTO region (id, parent_id, name) VALUES (440402, 440400, '香洲区');
INSERT INTO region (id, parent_id, name) VALUES (440403, 440400, '斗门区');

INSERT INTO region (id, parent_id, name) VALUES (330000, 0, '浙江省');
INSERT INTO region (id, parent_id, name) VALUES (330100, 330000, '杭州市');
INSERT INTO region (id, parent_id, name) VALUES (330102, 330100, '上城区');
INSERT INTO region (id, parent_id, name) VALUES (330106, 330100, '西湖区');
INSERT INTO region (id, parent_id, name) VALUES (330108, 330100, '滨江区');
INSERT INTO region (id, parent_id, name) VALUES (330200, 330000, '宁波市');
INSERT INTO region (id, parent_id, name) VALUES (330203, 330200, '海曙区');
INSERT INTO region (id, parent_id, name) VALUES (330205, 330200, '江北区');
INSERT INTO region (id, parent_id, name) VALUES (330212, 330200, '鄞州区');

INSERT INTO region (id, parent_id, name) VALUES (510000, 0, '四川省');
INSERT INTO region (id, parent_id, name) VALUES (510100, 510000, '成都市');
INSERT INTO region (id, parent_id, name) VALUES (510104, 510100, '锦江区');
INSERT INTO region (id, parent_id, name) VALUES (510105, 510100, '青羊区');
INSERT INTO region (id, parent_id, name) VALUES (510107, 510100, '武侯区');
INSERT INTO region (id, parent_id, name) VALUES (510700, 510000, '绵阳市');
INSERT INTO region (id, parent_id, name) VALUES (510703, 510700, '涪城区');
INSERT INTO region (id, parent_id, name) VALUES (510704, 510700, '游仙区');
INSERT INTO region (id, parent_id, name) VALUES (510781, 510700, '江油市');
