-- Stand-in for what the Oracle packages share: the collection type T_TABLE_VARCHAR2_20 and a
-- helper that opens the cursors the routines hand back.

-- On Oracle a collection of varchar2(20); here a domain, taken as its array.
create domain t_table_varchar2_20 as varchar(20);

-- Opens a holdable cursor named name over query, whose $1[n] are the values of params, and
-- returns its name; an empty string among them is null, as on Oracle. The driver fetches a
-- cursor after the call's transaction has ended, so it must outlive it; a cursor of the same
-- name left on the pooled connection is closed first.
create function public.held(name varchar, query text, params varchar[] default '{}')
returns refcursor language plpgsql as $$
begin
  if exists (select 1 from pg_cursors c where c.name = held.name) then
    execute format('close %I', name);
  end if;
  execute format('declare %I cursor with hold for ', name) || query
    using array_replace(params, '', null);
  return name;
end $$;
