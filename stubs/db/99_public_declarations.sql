-- The package routines find their tables and helpers whatever the caller's search path.
do $$
declare
  f record;
begin
  for f in select p.oid::regprocedure as proc, n.nspname from pg_proc p
    join pg_namespace n on n.oid = p.pronamespace where n.nspname in ('pkg_nslappl', 'mps_entry')
  loop
    execute format('alter function %s set search_path = %I, public', f.proc, f.nspname);
  end loop;
end $$;

-- Spring reads a routine's parameters from schema public, while it calls the one of the package
-- schema. This declares in public, for each routine of pkg_nslappl and mps_entry, one of the
-- same name and arguments; it is never called.
do $$
declare
  f record;
begin
  for f in select p.proname, pg_get_function_arguments(p.oid) as args,
      pg_get_function_result(p.oid) as result
    from pg_proc p join pg_namespace n on n.oid = p.pronamespace
    where n.nspname in ('pkg_nslappl', 'mps_entry')
  loop
    execute format('create function public.%I(%s) returns %s language plpgsql as '
      '$body$begin raise exception ''only the package routine is called''; end$body$',
      f.proname, f.args, f.result);
  end loop;
end $$;
