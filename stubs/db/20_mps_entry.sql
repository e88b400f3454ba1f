-- Stand-in for the Oracle package mps_entry: the WDL (weight and dimension) capture of
-- shipments. Each AWB has pieces (MPS numbers); a piece is measured by an employee at a
-- location, by hand or by a static machine in a batch.
create schema mps_entry;
set search_path = mps_entry, public;

-- ctype: O operator, S supervisor.
create table employee (cempcode varchar primary key, cempname varchar, cregion varchar, ctype varchar);
insert into employee values ('E1001', 'Ravi Kumar', 'N', 'O'), ('E1002', 'Anita Rao', 'S', 'O'),
  ('E1003', 'Vikram Singh', 'N', 'S');

create table location (cloccode varchar primary key, clocname varchar, cregion varchar);
insert into location values ('DEL', 'Delhi Hub', 'N'), ('GGN', 'Gurgaon Hub', 'N'),
  ('MAA', 'Chennai Hub', 'S'), ('BLR', 'Bangalore Hub', 'S');

create table awb (cawbno varchar primary key, npcs integer, cetail varchar, ccustcode varchar);
insert into awb values ('20000001', 3, 'Y', 'C001'), ('20000002', 2, 'N', 'C003'),
  ('20000003', 1, 'Y', 'C002'), ('20000004', 2, 'N', 'C001'), ('20000005', 3, 'N', 'C002');

-- clinked Y: the piece is linked to its AWB.
create table mps (cmpsno varchar primary key, cawbno varchar references awb, clinked varchar);
insert into mps values ('2000000100000001', '20000001', 'Y'), ('2000000100000002', '20000001', 'Y'),
  ('2000000100000003', '20000001', 'N'), ('2000000200000001', '20000002', 'Y'),
  ('2000000200000002', '20000002', 'Y'), ('B677286584', '20000003', 'Y'),
  ('2000000400000001', '20000004', 'N'), ('2000000400000002', '20000004', 'N'),
  ('2000000500000001', '20000005', 'N'), ('2000000500000002', '20000005', 'N'),
  ('2000000500000003', '20000005', 'N');

-- csource: MANUAL, STATIC (a machine nmachine in batch cbtchno) or CALIBRATION (with cstatus).
create table measurement (nid bigserial primary key, cmpsno varchar, cawbno varchar,
  cempcode varchar, cloccode varchar, nl numeric, nb numeric, nh numeric, nwt numeric,
  cbtchno varchar, nmachine varchar, csource varchar, cstatus varchar,
  dentry timestamp default localtimestamp(0));
insert into measurement (cmpsno, cawbno, cempcode, cloccode, nl, nb, nh, nwt, cbtchno, nmachine,
    csource, dentry) values
  ('2000000100000001', '20000001', 'E1001', 'DEL', 30, 20, 10, 2.5, 'BT01', 'M1', 'STATIC', '2026-12-01 10:15'),
  ('2000000100000002', '20000001', 'E1001', 'DEL', 40, 30, 20, 5.0, 'BT01', 'M1', 'STATIC', '2026-12-01 10:20'),
  ('2000000200000001', '20000002', 'E1002', 'MAA', 25, 25, 25, 3.0, null, null, 'MANUAL', '2026-12-02 11:00'),
  ('2000000400000001', '20000004', 'E1003', 'DEL', 20, 20, 20, 1.0, null, null, 'MANUAL', '2026-12-01 11:00'),
  ('B677286584', '20000003', 'E1002', 'BLR', 50, 40, 30, 12.0, 'BT02', 'M2', 'STATIC', '2026-12-03 09:30');

-- The pieces linked to an AWB by hand, with who linked them where.
create table manual_link (cmpsno varchar, cawbno varchar, cemplcode varchar, cemplname varchar,
  cloccode varchar, cregion varchar, cipaddress varchar, dlinked timestamp default localtimestamp(0));

-- Y when the piece has a measurement, N when not, null for an unknown piece.
create function ismpsweighted(pcmpsno varchar) returns varchar
language sql as $$
  select case when exists (select 1 from measurement m where m.cmpsno = p.cmpsno) then 'Y' else 'N' end
  from mps p where p.cmpsno = pcmpsno
$$;

-- The checks answer Y when found, N when not.
create function yn(found boolean) returns varchar
language sql as $$ select case when found then 'Y' else 'N' end $$;

-- An employee of the type given (any type when none is).
create function validate_emp(typ varchar, emp_code varchar, out retval varchar)
language sql as $$
  select yn(exists (select 1 from employee where cempcode = emp_code
    and (nullif(typ, '') is null or ctype = typ)))
$$;

-- A location of the region given (any region when none is).
create function validate_loc(cloccode varchar, cregcode varchar, out retval varchar)
language sql as $$
  select yn(exists (select 1 from location l where l.cloccode = validate_loc.cloccode
    and (nullif(cregcode, '') is null or l.cregion = cregcode)))
$$;

create function validate_awb(pcawbno varchar, out returnval varchar)
language sql as $$ select yn(exists (select 1 from awb where cawbno = pcawbno)) $$;

create function validate_awb_etail(pcawbno varchar, out returnval varchar)
language sql as $$ select yn(exists (select 1 from awb where cawbno = pcawbno and cetail = 'Y')) $$;

create function validate_16digit_mps(pcmpsno varchar, out returnval varchar)
language sql as $$
  select yn(pcmpsno ~ '^[0-9]{16}$' and exists (select 1 from mps where cmpsno = pcmpsno))
$$;

-- chk A: the piece belongs to the AWB given; otherwise: the piece exists.
create function validate_mps(chk varchar, pcmpsno varchar, pcawbno varchar, out returnval varchar)
language sql as $$
  select yn(exists (select 1 from mps where cmpsno = pcmpsno
    and (chk is distinct from 'A' or cawbno = pcawbno)))
$$;

-- An employee's name and region.
create function topframe(mcemplcode varchar, out mcemplname varchar, out mcregion varchar)
language sql as $$ select cempname, cregion from employee where cempcode = mcemplcode $$;

-- An employee's name and the pieces that employee measured, of one AWB when it is given.
create function mainscreen(mcawbno varchar, pcempcode varchar, out pcemplname varchar,
  out retval refcursor)
language plpgsql as $$
begin
  pcemplname := (select cempname from employee where cempcode = pcempcode);
  retval := held('retval', 'select cawbno, cmpsno, nl || ''x'' || nb || ''x'' || nh || '' cm, ''
      || nwt || '' kg'' as retval
    from mps_entry.measurement where cempcode = $1[1]
      and (nullif($1[2], '''') is null or cawbno = $1[2]) order by nid', array[pcempcode, mcawbno]);
end $$;

-- A piece's AWB, the AWB's number of pieces and whether the piece is linked to it.
create function mpsquery(pcmpsno varchar, out mcawbno varchar, out mnpcs varchar,
  out retval varchar)
language plpgsql as $$
begin
  select p.cawbno, a.npcs::varchar,
    case p.clinked when 'Y' then 'MPS linked to AWB ' else 'MPS not linked to AWB ' end || p.cawbno
    into mcawbno, mnpcs, retval
  from mps p join awb a on a.cawbno = p.cawbno where p.cmpsno = pcmpsno;
  if not found then
    retval := 'MPS ' || coalesce(pcmpsno, '') || ' not found';
  end if;
end $$;

-- Stores one measurement and answers what it stored, or why it refused it.
create function store_measurement(vmps varchar, vemp varchar, vloc varchar, vl varchar,
  vb varchar, vh varchar, vwt varchar, vbatch varchar, vmachine varchar, vsource varchar,
  vstatus varchar) returns varchar
language plpgsql as $$
declare
  vawb varchar;
begin
  if not exists (select 1 from employee where cempcode = vemp) then
    return 'Refused: unknown employee ' || coalesce(vemp, '');
  end if;
  select cawbno into vawb from mps where cmpsno = vmps;
  if not found then
    return 'Refused: unknown MPS ' || coalesce(vmps, '');
  end if;
  insert into measurement (cmpsno, cawbno, cempcode, cloccode, nl, nb, nh, nwt, cbtchno,
      nmachine, csource, cstatus)
    values (vmps, vawb, vemp, vloc, vl::numeric, vb::numeric, vh::numeric, vwt::numeric,
      vbatch, vmachine, vsource, vstatus);
  return 'Stored ' || vmps || ' of AWB ' || vawb || ': ' || vl || 'x' || vb || 'x' || vh
    || ' cm, ' || vwt || ' kg';
end $$;

create function manual_ent_dimwt_tran(pcempcode varchar, pcloc varchar, pcmpsno varchar,
  pclength varchar, pcbredth varchar, pcheight varchar, pcwt varchar, out retval varchar)
language sql as $$
  select store_measurement(pcmpsno, pcempcode, pcloc, pclength, pcbredth, pcheight, pcwt,
    null, null, 'MANUAL', null)
$$;

create function wdlwt_entry(mnwt varchar, mnl varchar, mnb varchar, mnh varchar,
  pcempcode varchar, pcloc varchar, mnid varchar, pcbtchno varchar, mcmps varchar,
  out retval varchar)
language sql as $$
  select store_measurement(mcmps, pcempcode, pcloc, mnl, mnb, mnh, mnwt, pcbtchno, mnid,
    'STATIC', null)
$$;

create function wdlcalibration(pcempcode varchar, pcempname varchar, pcregion varchar,
  pcloc varchar, pcstatus varchar, pnwt varchar, pnl varchar, pnb varchar, pnh varchar,
  pcmpsno varchar, pnid varchar, out retval varchar)
language sql as $$
  select store_measurement(pcmpsno, pcempcode, pcloc, pnl, pnb, pnh, pnwt, null, pnid,
    'CALIBRATION', pcstatus)
$$;

-- Links the listed pieces to the AWB, records who linked them, sets the AWB's pieces to those
-- linked and answers how many of the mpcpcs pieces were reduced.
create function mps_data_access(pcawb varchar, mpcpcs varchar, pcemplcode varchar,
  pcemplname varchar, pcloccode varchar, icregion varchar, pcmps t_table_varchar2_20[],
  submit varchar, ip_address varchar, out reducepcs varchar)
language plpgsql as $$
declare
  nlinked integer;
begin
  update mps set cawbno = pcawb, clinked = 'Y' where cmpsno = any (pcmps);
  insert into manual_link (cmpsno, cawbno, cemplcode, cemplname, cloccode, cregion, cipaddress)
    select cmpsno, pcawb, pcemplcode, pcemplname, pcloccode, icregion, ip_address
    from mps where cmpsno = any (pcmps);
  select count(*) into nlinked from mps where cawbno = pcawb and clinked = 'Y';
  update awb set npcs = nlinked where cawbno = pcawb;
  reducepcs := greatest(mpcpcs::integer - nlinked, 0)::varchar;
end $$;

-- The reports.

-- Manifested AWBs: the origin centre, the hub that manifested them, the declared weight and
-- pieces, cash on delivery or not, and the revenue per kg.
create table manifest (cawbno varchar primary key references awb, cprodcode varchar,
  cmode varchar, corgscrcd varchar, cmloccode varchar references location, dmanfstdt timestamp,
  ndeclwt numeric, npcs integer, ccod varchar, nrate numeric);
insert into manifest values
  ('20000001', 'A', 'A', 'DEL', 'DEL', '2026-12-01 08:00', 6.0, 3, 'N', 50),
  ('20000002', 'S', 'S', 'MAA', 'MAA', '2026-12-02 08:00', 4.0, 2, 'Y', 30),
  ('20000003', 'A', 'A', 'BLR', 'BLR', '2026-12-03 08:00', 10.0, 1, 'N', 50),
  ('20000004', 'S', 'S', 'GGN', 'DEL', '2026-12-01 09:00', 3.0, 2, 'Y', 30);

-- Measurements that were rejected, with the file they came in and why.
create table rejected_measurement (cawbno varchar, cmpsno varchar, nl numeric, nb numeric,
  nh numeric, nwt numeric, dentry timestamp, cloccode varchar, cfilename varchar,
  duploaddt timestamp, cstatus varchar, csequence varchar, crawmpsno varchar, cexcpdesc varchar);
insert into rejected_measurement values
  ('20000001', '2000000100000003', 0, 20, 10, 2.0, '2026-12-01 10:25', 'DEL', 'BT01_DEL.csv', '2026-12-01 12:00', 'R', '3', '2000000100000003', 'Length is zero'),
  ('20000002', '2000000200000002', 25, 25, 25, 0, '2026-12-02 11:05', 'MAA', 'MAN_MAA.csv', '2026-12-02 12:00', 'R', '1', '2000000200000002', 'Weight is zero'),
  (null, null, 50, 40, 30, 12, '2026-12-03 09:35', 'BLR', 'BT02_BLR.csv', '2026-12-03 10:00', 'D', '2', 'B67728658', 'Unknown MPS');

insert into manual_link values
  ('2000000100000001', '20000001', 'E1001', 'Ravi Kumar', 'DEL', 'N', '127.0.0.1', '2026-12-01 09:00'),
  ('2000000100000002', '20000001', 'E1001', 'Ravi Kumar', 'DEL', 'N', '127.0.0.1', '2026-12-01 09:05'),
  ('2000000200000001', '20000002', 'E1002', 'Anita Rao', 'MAA', 'S', '127.0.0.1', '2026-12-02 09:30');

-- The measurements of a batch, an entry date range, an employee, a location and a customer,
-- each left out when not given; wdlflg A by machine, M by hand.
create function paraform_etail(bathno varchar, fromdate varchar, todate varchar,
  mcempcode varchar, mcloc varchar, mccust varchar, out rep_cur refcursor)
language plpgsql as $$
begin
  rep_cur := held('rep_cur', $q$select m.cawbno as awbno, m.nl as nlength, m.nb as nbredth,
      m.nh as nheight, m.nwt as nactwgt, m.cloccode,
      (row_number() over (order by m.nid))::varchar as csequence, m.dentry as entdate,
      m.cbtchno as cbatchno, case m.csource when 'MANUAL' then 'M' else 'A' end as wdlflg
    from mps_entry.measurement m join mps_entry.awb a on a.cawbno = m.cawbno
    where (nullif($1[1], '') is null or m.cbtchno = $1[1])
      and (nullif($1[2], '') is null or m.dentry >= $1[2]::date)
      and (nullif($1[3], '') is null or m.dentry < $1[3]::date + 1)
      and (nullif($1[4], '') is null or m.cempcode = $1[4])
      and (nullif($1[5], '') is null or m.cloccode = $1[5])
      and (nullif($1[6], '') is null or a.ccustcode = $1[6]) order by m.nid$q$,
    array[bathno, fromdate, todate, mcempcode, mcloc, mccust]);
end $$;

-- A location's measurements on a date.
create function wdl_timestamp(mcloc varchar, mddate varchar, out retval refcursor)
language plpgsql as $$
begin
  retval := held('retval', 'select nl as nlength, nb as nbredth, nh as nheight, nwt as nactwgt,
      cmpsno, dentry as dentdate
    from mps_entry.measurement where cloccode = $1[1] and dentry::date = $1[2]::date
    order by dentry', array[mcloc, mddate]);
end $$;

-- The rejected measurements of a status and location within a date range.
create function wdlexcprep(pcstatus varchar, pcloc varchar, frmdt varchar, todt varchar,
  out cexcp refcursor)
language plpgsql as $$
begin
  cexcp := held('cexcp', 'select cawbno, cmpsno, nl as nlength, nb as nbredth, nh as nheight,
      nwt as nactwgt, dentry as dentdate, cloccode, cfilename, duploaddt, cstatus, csequence,
      crawmpsno, cexcpdesc
    from mps_entry.rejected_measurement where cstatus = $1[1] and cloccode = $1[2]
      and dentry >= $1[3]::date and dentry < $1[4]::date + 1 order by dentry',
    array[pcstatus, pcloc, frmdt, todt]);
end $$;

-- The pieces linked by hand in a region on a date.
create function wdlmanualentry(mcregion varchar, mcdate varchar, out c1 refcursor)
language plpgsql as $$
begin
  c1 := held('c1', 'select l.cloccode as cloc, l.cawbno, l.cmpsno, a.npcs::numeric as npcs,
      l.cemplcode, l.cemplname, l.dlinked as dentdate
    from mps_entry.manual_link l join mps_entry.awb a on a.cawbno = l.cawbno
    where l.cregion = $1[1] and l.dlinked::date = $1[2]::date order by l.dlinked',
    array[mcregion, mcdate]);
end $$;

-- The AWBs manifested on a date with what their measurement found: the measured weight is the
-- sum of the latest weight of each measured piece; the gain or loss against the declared weight
-- times the rate is the revenue gained or lost. slab: the declared weight below 1, 5 or 9 kg
-- (0, 1, 5) or above (9); a piece measured again counts as reweighed.
create function scan_perf_awbs(vdate date)
returns table (cregion varchar, cloccode varchar, clocname varchar, dmanfstdt timestamp,
  slab integer, cetail varchar, manual boolean, nawb numeric, measured numeric,
  wgtgain numeric, wgtloss numeric, revgain numeric, revloss numeric, reweighed numeric)
language sql as $$
  with latest as (
    select distinct on (m.cmpsno) m.cawbno, m.cmpsno, m.nwt, m.csource,
      count(*) over (partition by m.cmpsno) as ntimes
    from measurement m order by m.cmpsno, m.nid desc),
  awbwt as (
    select cawbno, sum(nwt) as nwt, bool_or(csource = 'MANUAL') as manual,
      count(*) filter (where ntimes > 1) as nreweighed
    from latest group by cawbno)
  select l.cregion, l.cloccode, l.clocname, f.dmanfstdt,
    case when f.ndeclwt < 1 then 0 when f.ndeclwt < 5 then 1 when f.ndeclwt < 9 then 5 else 9 end,
    a.cetail, coalesce(w.manual, false), 1::numeric, (w.cawbno is not null)::integer::numeric,
    greatest(w.nwt - f.ndeclwt, 0), greatest(f.ndeclwt - w.nwt, 0),
    greatest(w.nwt - f.ndeclwt, 0) * f.nrate, greatest(f.ndeclwt - w.nwt, 0) * f.nrate,
    coalesce(w.nreweighed, 0)::numeric
  from manifest f join location l on l.cloccode = f.cmloccode join awb a on a.cawbno = f.cawbno
    left join awbwt w on w.cawbno = f.cawbno
  where f.dmanfstdt::date = vdate
$$;

-- Per region and location, for a batch date: manifested and measured AWBs, weight and revenue
-- gained and lost, by slab (0, 1, 5, 9), in all, for e-tail AWBs of slab 0 (K) and for those
-- measured by hand (M), and the reweighed pieces.
create function ecomwdlscanperf_generate_data(dprocdt varchar, out c1 refcursor)
language plpgsql as $$
begin
  c1 := held('c1', $q$select $1[1]::date::timestamp as dmanfstdt, cregion, cloccode as clocation,
      sum(nawb) filter (where slab = 0) as nmanfst0,
      sum(measured) filter (where slab = 0) as nmeasure0,
      sum(wgtgain) filter (where slab = 0) as nwgtgain0,
      sum(wgtloss) filter (where slab = 0) as nwgtloss0,
      sum(wgtgain - wgtloss) filter (where slab = 0) as nnetwgtgain0,
      sum(revgain) filter (where slab = 0) as nrevgain0,
      sum(revloss) filter (where slab = 0) as nrevloss0,
      sum(revgain - revloss) filter (where slab = 0) as nnetrevgain0,
      sum(nawb) filter (where slab = 1) as nmanfst1,
      sum(measured) filter (where slab = 1) as nmeasure1,
      sum(wgtgain) filter (where slab = 1) as nwgtgain1,
      sum(wgtloss) filter (where slab = 1) as nwgtloss1,
      sum(wgtgain - wgtloss) filter (where slab = 1) as nnetwgtgain1,
      sum(revgain) filter (where slab = 1) as nrevgain1,
      sum(revloss) filter (where slab = 1) as nrevloss1,
      sum(revgain - revloss) filter (where slab = 1) as nnetrevgain1,
      sum(nawb) filter (where slab = 5) as nmanfst5,
      sum(measured) filter (where slab = 5) as nmeasure5,
      sum(wgtgain) filter (where slab = 5) as nwgtgain5,
      sum(wgtloss) filter (where slab = 5) as nwgtloss5,
      sum(wgtgain - wgtloss) filter (where slab = 5) as nnetwgtgain5,
      sum(revgain) filter (where slab = 5) as nrevgain5,
      sum(revloss) filter (where slab = 5) as nrevloss5,
      sum(revgain - revloss) filter (where slab = 5) as nnetrevgain5,
      sum(nawb) filter (where slab = 9) as nmanfst9,
      sum(measured) filter (where slab = 9) as nmeasure9,
      sum(wgtgain) filter (where slab = 9) as nwgtgain9,
      sum(wgtloss) filter (where slab = 9) as nwgtloss9,
      sum(wgtgain - wgtloss) filter (where slab = 9) as nnetwgtgain9,
      sum(revgain) filter (where slab = 9) as nrevgain9,
      sum(revloss) filter (where slab = 9) as nrevloss9,
      sum(revgain - revloss) filter (where slab = 9) as nnetrevgain9, sum(nawb) as nmanfst,
      sum(measured) as nmeasure, sum(wgtgain) as nwgtgain, sum(wgtloss) as nwgtloss,
      sum(wgtgain - wgtloss) as nnetwgtgain, sum(revgain) as nrevgain, sum(revloss) as nrevloss,
      sum(revgain - revloss) as nnetrevgain,
      sum(nawb) filter (where cetail = 'Y' and slab = 0) as nkmanfst0,
      sum(measured) filter (where cetail = 'Y' and slab = 0) as nkmeasure0,
      sum(wgtgain) filter (where cetail = 'Y' and slab = 0) as nkwgtgain0,
      sum(wgtloss) filter (where cetail = 'Y' and slab = 0) as nkwgtloss0,
      sum(wgtgain - wgtloss) filter (where cetail = 'Y' and slab = 0) as nknetwgtgain0,
      sum(revgain) filter (where cetail = 'Y' and slab = 0) as nkrevgain0,
      sum(revloss) filter (where cetail = 'Y' and slab = 0) as nkrevloss0,
      sum(revgain - revloss) filter (where cetail = 'Y' and slab = 0) as nknetrevgain0,
      sum(nawb) filter (where manual) as nmmanfst, sum(measured) filter (where manual) as nmmeasure,
      sum(wgtgain) filter (where manual) as nmwgtgain,
      sum(wgtloss) filter (where manual) as nmwgtloss,
      sum(wgtgain - wgtloss) filter (where manual) as nmnetwgtgain,
      sum(revgain) filter (where manual) as nmrevgain,
      sum(revloss) filter (where manual) as nmrevloss,
      sum(revgain - revloss) filter (where manual) as nmnetrevgain, sum(reweighed) as v_reweighed,
      sum(reweighed) filter (where manual) as v_mreweighed,
      sum(reweighed) filter (where cetail = 'Y') as v_kreweighed,
      clocname as mclocdesc
    from mps_entry.scan_perf_awbs($1[1]::date) group by cregion, cloccode, clocname
    order by cregion, cloccode$q$, array[dprocdt]);
end $$;

-- Report L (linking): C1 the AWBs manifested in the range with fewer linked pieces than shipped,
-- C2 the pieces linked by hand in it. Report W (weighing): C1 the AWBs manifested in the range
-- with fewer measured pieces than shipped, C2 the measurements taken in it. Else both empty.
create function miscreport(mcrepflag varchar, mdfrmdt varchar, mdtodt varchar,
  out c1 refcursor, out c2 refcursor)
language plpgsql as $$
declare
  p varchar[] := array[mcrepflag, mdfrmdt, mdtodt];
begin
  c1 := held('c1', $q$select * from (select f.cawbno, f.cprodcode, f.cmode, f.dmanfstdt as dpudate,
        f.cmloccode, f.npcs::numeric as ship_pcs,
        (case $1[1] when 'L' then (select count(*) from mps_entry.mps p
            where p.cawbno = f.cawbno and p.clinked = 'Y')
          else (select count(distinct m.cmpsno) from mps_entry.measurement m
            where m.cawbno = f.cawbno) end)::numeric as linked_cnt
      from mps_entry.manifest f where $1[1] in ('L', 'W') and f.dmanfstdt >= $1[2]::date
        and f.dmanfstdt < $1[3]::date + 1) r
    where linked_cnt < ship_pcs order by cawbno$q$, p);
  c2 := held('c2', $q$select cawbno, cloccode, cemplcode, doperationdate from (
      select cawbno, cloccode, cemplcode, dlinked as doperationdate, 'L' as crep
      from mps_entry.manual_link
      union all
      select cawbno, cloccode, cempcode, dentry, 'W' from mps_entry.measurement) o
    where crep = $1[1] and doperationdate >= $1[2]::date and doperationdate < $1[3]::date + 1
    order by doperationdate$q$, p);
end $$;

-- The AWBs manifested from a location in a range: C1 those with all pieces measured, C2 those
-- short of pieces (ppcs the pieces measured).
create function manfstawb(pcloc varchar, pcfrmdt varchar, pctodt varchar,
  out c1 refcursor, out c2 refcursor)
language plpgsql as $$
declare
  q text := 'select * from (select f.cawbno, f.cprodcode, f.corgscrcd, f.npcs,
      (select count(distinct m.cmpsno) from mps_entry.measurement m
        where m.cawbno = f.cawbno)::integer as ppcs
    from mps_entry.manifest f where f.corgscrcd = $1[1] and f.dmanfstdt >= $1[2]::date
      and f.dmanfstdt < $1[3]::date + 1) r where (ppcs >= npcs) = ($1[4] = ''full'')
    order by cawbno';
begin
  c1 := held('c1', q, array[pcloc, pcfrmdt, pctodt, 'full']);
  c2 := held('c2', q, array[pcloc, pcfrmdt, pctodt, 'short']);
end $$;

-- Of the AWBs manifested in a range, in a region, from an origin and at a hub (each left out
-- when not given): those with a piece measured by machine (autoscn), with all pieces so
-- measured (fullautoscn), cash on delivery (codcnt), and per hub the AWBs, their pieces and
-- those fully measured by machine.
create function manfstcnt(pcregion varchar, pcloc varchar, pcfrmdt varchar, pctodt varchar,
  mcmloccode varchar, out autoscn integer, out fullautoscn integer, out codcnt integer,
  out retval refcursor)
language plpgsql as $$
declare
  q text := 'select f.cmloccode, f.npcs, f.ccod,
      (select count(distinct m.cmpsno) from mps_entry.measurement m
        where m.cawbno = f.cawbno and m.csource = ''STATIC'') as nauto
    from mps_entry.manifest f join mps_entry.location l on l.cloccode = f.cmloccode
    where (nullif($1[1], '''') is null or l.cregion = $1[1])
      and (nullif($1[2], '''') is null or f.corgscrcd = $1[2])
      and f.dmanfstdt >= $1[3]::date and f.dmanfstdt < $1[4]::date + 1
      and (nullif($1[5], '''') is null or f.cmloccode = $1[5])';
  p varchar[] := array_replace(array[pcregion, pcloc, pcfrmdt, pctodt, mcmloccode], '', null);
begin
  execute 'select count(*) filter (where nauto > 0), count(*) filter (where nauto >= npcs),
      count(*) filter (where ccod = ''Y'') from (' || q || ') a'
    into autoscn, fullautoscn, codcnt using p;
  retval := held('retval', 'select cmloccode, count(*)::numeric as cntship,
      sum(npcs)::numeric as cntmps, count(*) filter (where nauto >= npcs)::numeric as fullcnt
    from (' || q || ') a group by cmloccode order by cmloccode', p);
end $$;

-- The measurements of one AWB as the rows of its CSV file.
create function generate_csv(mcawbno1 varchar, out str1 refcursor)
language plpgsql as $$
begin
  str1 := held('str1', $q$select m.cawbno, m.cmpsno, m.nl as nlength, m.nb as nbredth,
      m.nh as nheight, m.nwt as nactwgt, m.dentry as dentdate,
      coalesce(to_char((select max(l.dlinked) from mps_entry.manual_link l
        where l.cmpsno = m.cmpsno), 'YYYY-MM-DD HH24:MI'), '') as linkdt,
      m.dentry as scandtt, 'WDL_' || m.cawbno || '.csv' as filename
    from mps_entry.measurement m where m.cawbno = $1[1] order by m.nid$q$, array[mcawbno1]);
end $$;

reset search_path;
