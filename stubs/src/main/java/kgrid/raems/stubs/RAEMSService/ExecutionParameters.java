/* Stand-in for RAEMS, the Knowledge Grid service that maps an abstract execution plan onto grid machines and runs it: in-process, it runs nothing and only publishes the steps of the plan. */
package kgrid.raems.stubs.RAEMSService;

/**
 * The parameters of a plan execution: the same bean as the one EPMS's own port type returns
 */
public class ExecutionParameters extends kgrid.epms.stubs.EPMSService.ExecutionParameters {
}
