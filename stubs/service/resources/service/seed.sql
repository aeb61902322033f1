-- Seed data of the web service's stand-in: one company, a senior with two juniors, and enough
-- rows for every screen to list more than one.
INSERT INTO lookup (COMPID, KIND, ID, PARENTID, NAME, CODE, VAL, VAL2, URL) VALUES
 (1, 'COMPANY', 1, NULL, 'Sunrise Traders', 'SUNRISE', NULL, NULL, NULL),
 (1, 'STATE', 0, NULL, 'Maharashtra', NULL, NULL, NULL, NULL),
 (1, 'STATE', 1, NULL, 'Gujarat', NULL, NULL, NULL, NULL),
 (1, 'CITY', 1, 0, 'Mumbai', NULL, NULL, NULL, NULL),
 (1, 'CITY', 2, 0, 'Pune', NULL, NULL, NULL, NULL),
 (1, 'CITY', 3, 1, 'Ahmedabad', NULL, NULL, NULL, NULL),
 (1, 'ROUTE', 1, 1, 'Andheri', NULL, NULL, NULL, NULL),
 (1, 'ROUTE', 2, 1, 'Dadar', NULL, NULL, NULL, NULL),
 (1, 'ROUTE', 3, 2, 'Kothrud', NULL, NULL, NULL, NULL),
 (1, 'SHOPTYPE', 0, NULL, 'Retail', NULL, NULL, NULL, NULL),
 (1, 'SHOPTYPE', 1, NULL, 'Wholesale', NULL, NULL, NULL, NULL),
 (1, 'DAY', 1, NULL, 'SUN', NULL, NULL, NULL, NULL),
 (1, 'DAY', 2, NULL, 'MON', NULL, NULL, NULL, NULL),
 (1, 'DAY', 3, NULL, 'TUE', NULL, NULL, NULL, NULL),
 (1, 'DAY', 4, NULL, 'WED', NULL, NULL, NULL, NULL),
 (1, 'DAY', 5, NULL, 'THU', NULL, NULL, NULL, NULL),
 (1, 'DAY', 6, NULL, 'FRI', NULL, NULL, NULL, NULL),
 (1, 'DAY', 7, NULL, 'SAT', NULL, NULL, NULL, NULL),
 (1, 'TIME', 1, NULL, 'Morning 9-12', NULL, NULL, NULL, NULL),
 (1, 'TIME', 2, NULL, 'Afternoon 12-4', NULL, NULL, NULL, NULL),
 (1, 'TIME', 3, NULL, 'Evening 4-8', NULL, NULL, NULL, NULL),
 (1, 'NOREQ', 1, NULL, 'Enough stock', NULL, NULL, NULL, NULL),
 (1, 'NOREQ', 2, NULL, 'Owner not available', NULL, NULL, NULL, NULL),
 (1, 'NOREQ', 3, NULL, 'Shop closed', NULL, NULL, NULL, NULL),
 (1, 'POSTER', 1, NULL, 'Wall poster', NULL, NULL, NULL, NULL),
 (1, 'POSTER', 2, NULL, 'Shelf strip', NULL, NULL, NULL, NULL),
 (1, 'POSTER', 3, NULL, 'Counter display', NULL, NULL, NULL, NULL),
 (1, 'COMPETITOR', 1, NULL, 'Bright Foods', NULL, NULL, NULL, NULL),
 (1, 'COMPETITOR', 2, NULL, 'Golden Grains', NULL, NULL, NULL, NULL),
 (1, 'EXPENSE', 1, NULL, 'Travel', 'Optional', 500, NULL, NULL),
 (1, 'EXPENSE', 2, NULL, 'Food', 'Optional', 300, NULL, NULL),
 (1, 'EXPENSE', 3, NULL, 'Lodging', 'Mandatory', 2000, NULL, NULL),
 (1, 'PROFILE', 1, NULL, 'Grocery', NULL, NULL, NULL, NULL),
 (1, 'PROFILE', 2, NULL, 'Dairy', NULL, NULL, NULL, NULL),
 (1, 'PROFILE', 3, NULL, 'Bakery', NULL, NULL, NULL, NULL),
 (1, 'SHOWCASE', 1, NULL, 'New launches', NULL, NULL, NULL, NULL),
 (1, 'SHOWCASE', 2, NULL, 'Happy customers', NULL, NULL, NULL, NULL),
 (1, 'SHOWCASEIMG', 1, 1, NULL, NULL, NULL, NULL, 'http://service.example/img/banner.png?launch1'),
 (1, 'SHOWCASEIMG', 2, 1, NULL, NULL, NULL, NULL, 'http://service.example/img/banner.png?launch2'),
 (1, 'SHOWCASEIMG', 3, 2, NULL, NULL, NULL, NULL, 'http://service.example/img/banner.png?customer1'),
 (1, 'BANNER', 1, NULL, NULL, NULL, NULL, NULL, 'http://service.example/img/banner.png?banner1'),
 (1, 'BANNER', 2, NULL, NULL, NULL, NULL, NULL, 'http://service.example/img/banner.png?banner2'),
 (1, 'BANK', 1, NULL, 'State Bank', NULL, NULL, NULL, NULL),
 (1, 'BANK', 2, NULL, 'City Bank', NULL, NULL, NULL, NULL),
 (1, 'CATEGORY', 1, NULL, 'Rice', NULL, NULL, NULL, 'http://service.example/img/product.png?rice'),
 (1, 'CATEGORY', 2, NULL, 'Oil', NULL, NULL, NULL, 'http://service.example/img/product.png?oil'),
 (1, 'PHOTO', 1, 1, NULL, NULL, NULL, NULL, 'http://service.example/img/product.png?basmati1'),
 (1, 'PHOTO', 2, 1, NULL, NULL, NULL, NULL, 'http://service.example/img/product.png?basmati2'),
 (1, 'PHOTO', 3, 3, NULL, NULL, NULL, NULL, 'http://service.example/img/product.png?sunflower'),
 (1, 'HIGHLIGHT', 1, 1, 'Aged two years', NULL, NULL, NULL, NULL),
 (1, 'HIGHLIGHT', 2, 1, 'Extra long grain', NULL, NULL, NULL, NULL),
 (1, 'HIGHLIGHT', 3, 3, 'Cold pressed', NULL, NULL, NULL, NULL),
 (1, 'TARGET', 1, 1, 'Today', NULL, 5, 2000, NULL),
 (1, 'TARGET', 2, 1, 'Month', NULL, 100, 50000, NULL),
 (1, 'TARGET', 3, 2, 'Today', NULL, 4, 1500, NULL);

INSERT INTO employee (EMPID, COMPID, EMPNAME, USERNAME, PASSWORD, MOBILE, EMAIL, SENIORID, PICURL, ISOUTLETADD) VALUES
 (1, 1, 'Asha Verma', 'asha', 'asha123', '9800000001', 'asha@sunrise.example', NULL, 'http://service.example/img/person.png?asha', 'true'),
 (2, 1, 'Ravi Kumar', 'ravi', 'ravi123', '9800000002', 'ravi@sunrise.example', 1, '', 'true'),
 (3, 1, 'Neha Shah', 'neha', 'neha123', '9800000003', 'neha@sunrise.example', 1, '', 'false'),
 (4, 1, 'Kiran Rao', 'kiran', 'kiran123', '9800000004', 'kiran@sunrise.example', 2, '', 'false');

INSERT INTO outlet (OUTLETID, COMPID, OUTLETCODE, OUTLETNAME, SHOPNO, BUILDING, ROAD, AREA, STATEID, CITYID,
  ROUTEID, ZIP, PERSONNAME, PERSONMOBILE, PERSONWHATSAPP, PERSONEMAIL, GSTNUMBER, PAN, DOB, DOA, SHOPTYPEID,
  ISDEALER, STATUS, REMARK, LOGBY, VISITDAYS, LOCATION1, LOCATION2) VALUES
 (1, 1, 'OUT1', 'Anand General Store', '12', 'Sai Niwas', 'Link Road', 'Andheri West', 0, 1, 1, '400053',
  'Anand Rao', '9811111111', '9811111111', 'anand@shop.example', '27AAAAA0000A1Z5', 'AAAAA0000A', '12/05/1980',
  '20/11/2005', 0, FALSE, 'A', NULL, 1, 'SUN#MON#TUE#WED#THU#FRI#SAT', '19.1364', '72.8296'),
 (2, 1, 'OUT2', 'Bharat Provisions', '4', 'Kamal Court', 'SV Road', 'Andheri East', 0, 1, 1, '400069',
  'Bharat Patel', '9822222222', '9822222222', 'bharat@shop.example', '', '', '01/01/1975', '01/01/2000', 1,
  FALSE, 'A', NULL, 1, 'SUN#MON#TUE#WED#THU#FRI#SAT', NULL, NULL),
 (3, 1, 'OUT3', 'City Mart', '7', 'Gold Plaza', 'Gokhale Road', 'Dadar', 0, 1, 2, '400028',
  'Chetan Joshi', '9833333333', '9833333333', '', '', '', '15/08/1985', '01/01/2000', 0,
  FALSE, 'A', NULL, 2, 'MON#THU', NULL, NULL),
 (4, 1, 'DIS1', 'Metro Distributors', '1', 'Trade Centre', 'Andheri Kurla Road', 'Andheri East', 0, 1, 1, '400059',
  'Deepak Mehta', '9844444444', '9844444444', 'metro@dist.example', '27BBBBB1111B1Z5', 'BBBBB1111B', '02/02/1970',
  '01/01/2000', 1, TRUE, 'A', NULL, 1, '', NULL, NULL),
 (5, 1, 'DIS2', 'Western Supply Co', '9', 'Hill View', 'Karve Road', 'Kothrud', 0, 2, 3, '411038',
  'Esha Kulkarni', '9855555555', '9855555555', '', '', '', '03/03/1972', '01/01/2000', 1,
  TRUE, 'A', NULL, 1, '', NULL, NULL),
 (6, 1, 'OUT6', 'Fresh Corner', '22', 'Lotus', 'Station Road', 'Dadar', 0, 1, 2, '400014',
  'Farid Khan', '9866666666', '9866666666', '', '', '', '10/10/1990', '01/01/2000', 0,
  FALSE, 'P', NULL, 1, '', NULL, NULL),
 (7, 1, 'OUT7', 'Green Valley Stores', '3', 'Sunshine', 'MG Road', 'Kothrud', 0, 2, 3, '411029',
  'Gita Desai', '9877777777', '9877777777', '', '', '', '05/06/1988', '01/01/2000', 0,
  FALSE, 'P', NULL, 1, '', NULL, NULL),
 (8, 1, 'OUT8', 'Hari Om Traders', '8', 'Shanti', 'Tilak Road', 'Dadar', 0, 1, 2, '400014',
  'Hari Singh', '9888888888', '9888888888', '', '', '', '07/07/1977', '01/01/2000', 0,
  FALSE, 'D', 'GST number missing', 1, '', NULL, NULL),
 (9, 1, 'DIS3', 'Prime Wholesale', '5', 'Orbit', 'Ring Road', 'Kothrud', 0, 2, 3, '411038',
  'Isha Jain', '9899999999', '9899999999', '', '', '', '09/09/1979', '01/01/2000', 1,
  TRUE, 'P', NULL, 1, '', NULL, NULL),
 (10, 1, 'DIS4', 'Star Agencies', '6', 'Nova', 'Hill Road', 'Dadar', 0, 1, 2, '400016',
  'Jay Shah', '9800099999', '9800099999', '', '', '', '11/11/1981', '01/01/2000', 1,
  TRUE, 'P', NULL, 1, '', NULL, NULL);

INSERT INTO product (PRODUCTID, COMPID, CATEGORYID, NAME, DESCRIPTION, PCODE, MRP, CROSSMRP, DISCOUNT, IMAGEURL) VALUES
 (1, 1, 1, 'Basmati Rice 5kg', 'Premium aged basmati', 'BAG', '450.00', '500.00', '10 %', 'http://service.example/img/product.png?basmati'),
 (2, 1, 1, 'Sona Masoori 10kg', 'Everyday rice', 'BAG', '620.00', '0.0', '0 %', 'http://service.example/img/product.png?sona'),
 (3, 1, 2, 'Sunflower Oil 1L', 'Refined sunflower oil', 'BOTTLE', '145.50', '0.0', '0 %', 'http://service.example/img/product.png?sunflower'),
 (4, 1, 2, 'Groundnut Oil 1L', 'Filtered groundnut oil', 'BOTTLE', '180.00', '200.00', '10 %', 'http://service.example/img/product.png?groundnut');

INSERT INTO sales_order (SALESID, COMPID, ORDERNUMBER, USERID, OUTLETID, DEALERID, KIND, STATUS) VALUES
 (1, 1, 1001, 2, 1, '', 'T', 'OPEN'),
 (2, 1, 1002, 2, 1, '4', 'T', 'OPEN'),
 (3, 1, 1003, 3, 2, '', 'T', 'OPEN'),
 (4, 1, 1004, 1, 4, '', 'T', 'OPEN'),
 (5, 1, 1005, 1, 1, '4', 'F', 'OPEN'),
 (6, 1, 1006, 1, 2, '1', 'F', 'OPEN'),
 (7, 1, 1007, 1, 1, '4', 'F', 'OPEN');
INSERT INTO sales_line (SALESID, PRODUCTID, QTY, AMOUNT) VALUES
 (1, 1, 2, 450.00), (1, 3, 5, 145.50), (2, 2, 1, 620.00), (3, 4, 3, 180.00), (4, 1, 10, 450.00),
 (5, 1, 2, 450.00), (5, 3, 4, 145.50), (6, 2, 3, 620.00), (7, 4, 2, 180.00);

INSERT INTO payment (COMPID, OUTLETID, SALESID, USERID, AMOUNT, DISCOUNT, CHEQUENO, CHEQUEDATE, RECIVEDATE) VALUES
 (1, 1, 5, 1, 500.00, 0, '', '', DATE '2026-12-01'),
 (1, 1, 7, 1, 360.00, 0, '004512', '05/12/2026', DATE '2026-12-05');

INSERT INTO expense (LAID, COMPID, EMPID, EXPID, OUTLETID, EXPDATE, EXPENSEAMOUNT, LIMITAMOUNT, NOTES, STATUS) VALUES
 (1, 1, 2, 1, 1, '10/12/2026', '250', '500', 'Auto to Andheri', NULL),
 (2, 1, 2, 2, 1, '10/12/2026', '120', '300', 'Lunch', NULL),
 (3, 1, 3, 1, 2, '11/12/2026', '400', '500', 'Taxi', NULL),
 (4, 1, 1, 1, 1, '09/12/2026', '200', '500', 'Bus', 'true'),
 (5, 1, 1, 2, 2, '09/12/2026', '350', '300', 'Dinner', 'false');

INSERT INTO event (COMPID, USERID, OUTLETID, KIND, REFID, TEXT1, TEXT2, LOGWHEN) VALUES
 (1, 2, NULL, 'ATT', NULL, '19.1197', '72.8468', TIMESTAMP '2026-12-15 09:05:00'),
 (1, 2, NULL, 'ATT', NULL, '19.1364', '72.8296', TIMESTAMP '2026-12-15 18:10:00'),
 (1, 2, NULL, 'ATT', NULL, '19.0176', '72.8562', TIMESTAMP '2026-12-16 09:20:00'),
 (1, 3, NULL, 'ATT', NULL, '18.5074', '73.8077', TIMESTAMP '2026-12-16 09:00:00'),
 (1, 1, 3, 'SPECIAL', NULL, '20/12/2026', '11:30:00 AM', TIMESTAMP '2026-12-16 10:00:00'),
 (1, 1, 2, 'SPECIAL', NULL, '22/12/2026', '4:0:00 PM', TIMESTAMP '2026-12-16 10:05:00');
